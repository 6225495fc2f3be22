/*
 * Gson maps id, voucher and serial, the same three keys that also appear in ClubDetails.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class ClubRegistrationRes(
    @SerializedName("id")
    val id: String,
    @SerializedName("voucher")
    val voucher: String,
    @SerializedName("serial")
    val serial: String
)
