/*
 * Gson reads one value here, the transactionId string.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("transactionId")
    val transactionId: String
)
