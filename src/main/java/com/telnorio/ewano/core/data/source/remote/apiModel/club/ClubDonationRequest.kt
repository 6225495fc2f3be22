/*
 * Gson request body with an Int amount and a destination string, also Java Serializable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ClubDonationRequest(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("destination")
    val destination: String
) : Serializable
