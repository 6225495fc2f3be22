/*
 * Gson model of a driving negative-score inquiry reply; each JSON key maps by @SerializedName to a
 * property of the same name.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

/**
 * negativePoint and isDrivingAllowed are kept as strings, while commissionAmount is an Int.
 */
data class DrivingNegativeScoreInquiryRemoteResponse(
    @SerializedName("id") var id: String,
    @SerializedName("createdts") var createdts: String,
    @SerializedName("commissionAmount") var commissionAmount: Int,
    @SerializedName("certificateNumber") var certificateNumber: String,
    @SerializedName("negativePoint") var negativePoint: String,
    @SerializedName("isDrivingAllowed") var isDrivingAllowed: String

    )
