/*
 * Gson writes amount and destination as JSON keys; implementing java.io.Serializable also lets
 * instances travel through Java serialization.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ClubDonationReq(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("destination")
    val destination: String,
    ): Serializable
