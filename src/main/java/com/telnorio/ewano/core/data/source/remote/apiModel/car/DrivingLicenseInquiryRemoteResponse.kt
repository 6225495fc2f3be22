/*
 * Gson-mapped reply to a driving license inquiry: id, commission amount as Int, and one
 * DrivingLicensesRemoteResponse per license.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class DrivingLicenseInquiryRemoteResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("commissionAmount")
    var commissionAmount: Int,
    @SerializedName("licenses")
    var licenses: List<DrivingLicensesRemoteResponse>
)
