/*
 * Gson-mapped entry for one license in a driving license inquiry reply; all five fields, dates
 * included, are kept as non-null strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class DrivingLicensesRemoteResponse(
    @SerializedName("owner")
    var owner: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("licenseNumber")
    var licenseNumber: String,
    @SerializedName("licenseIssueDate")
    var licenseIssueDate: String,
    @SerializedName("licenseValidity")
    var licenseValidity: String
)
