/*
 * Gson-decoded record of a newly added plate, tied to a national code and msisdn.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null Strings without defaults, so Kotlin callers must pass every one.
 */
data class NewPlateRemoteResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("plateNumber")
    val plateNumber: String,
    @SerializedName("nationalCode")
    val nationalCode: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String
)
