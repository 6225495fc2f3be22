/*
 * Holds one destination card from a profile response, read by Gson.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * The JSON key pan fills cardNumber and fullname fills cardTitle; both default to an empty string.
 */
data class DestinationCardsRemoteResponse(
    @SerializedName("pan")
    var cardNumber: String = "",
    @SerializedName("fullname")
    var cardTitle: String = ""
)
