/*
 * Gson model of the latest violation inquiry reply: two status flags plus a list of
 * ViolationDetailsResponse entries.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class LatestViolationInquiryResponse(
    @SerializedName("newCompleted")
    val newCompleted: Boolean,

    @SerializedName("newFailed")
    val newFailed: Boolean,

    @SerializedName("data")
    val data: List<ViolationDetailsResponse>
)
