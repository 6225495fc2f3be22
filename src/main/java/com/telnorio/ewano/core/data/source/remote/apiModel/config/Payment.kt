/*
 * Gson model pairing a payment key with its display title, both read from JSON as strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Payment(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
)
