/*
 * Gson fills this immutable data class from a confirm reply's JSON keys. The commission arrives as
 * a Double, while the license number, negative point and driving permission all stay strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shairad

import com.google.gson.annotations.SerializedName

data class ConfirmNegativeScoreRemoteResponse(

    @SerializedName("id")
    val id: String,
    @SerializedName("commissionAmount")
    val commissionAmount: Double,
    @SerializedName("licenseNumber")
    val licenseNumber: String,
    @SerializedName("negativePoint")
    val negativePoint: String,
    @SerializedName("isDrivingAllowed")
    val isDrivingAllowed: String
)
