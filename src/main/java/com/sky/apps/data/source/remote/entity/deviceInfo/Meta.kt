/*
 * Holds the response's "transactionId", which Gson reads from the object under the "meta" key.
 */
package com.sky.apps.data.source.remote.entity.deviceInfo

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("transactionId")
    val transactionId: String
)
