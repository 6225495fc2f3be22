/*
 * Describes one card transfer provider by its bank ID, with its own amount bounds and a status
 * string.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class CardTransferProvider(
    @SerializedName("bankId")
    val bankId: String,
    @SerializedName("maxAmount")
    val maxAmount: Int,
    @SerializedName("minAmount")
    val minAmount: Int,
    @SerializedName("status")
    val status: String
)
