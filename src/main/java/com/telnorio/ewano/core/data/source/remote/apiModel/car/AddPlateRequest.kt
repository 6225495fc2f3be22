/*
 * Request body for adding a plate; Gson writes each property under its @SerializedName key, all
 * five as required strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class AddPlateRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("plateNumber")
    val plateNumber: String,
    @SerializedName("nationalCode")
    val nationalCode: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("msisdn")
    val msisdn: String
)
