/*
 * Gson fills this immutable data class from a negative-score inquiry reply. It has the same fields
 * as the confirm reply plus certificateNumber. Every value except commissionAmount is kept as a
 * string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shairad

import com.google.gson.annotations.SerializedName

data class InquiryNegativeScoreRemoteResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("commissionAmount")
    val commissionAmount: Double,
    @SerializedName("licenseNumber")
    val licenseNumber: String,
    @SerializedName("negativePoint")
    val negativePoint: String,
    @SerializedName("isDrivingAllowed")
    val isDrivingAllowed: String,
    @SerializedName("certificateNumber")
    val certificateNumber: String
)
