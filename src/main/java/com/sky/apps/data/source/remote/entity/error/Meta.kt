/*
 * Carries the transactionId from the error envelope's meta object.
 */
package com.sky.apps.data.source.remote.entity.error

import com.google.gson.annotations.SerializedName

data class Meta(
        @SerializedName("transactionId")
        val transactionId: String
)
