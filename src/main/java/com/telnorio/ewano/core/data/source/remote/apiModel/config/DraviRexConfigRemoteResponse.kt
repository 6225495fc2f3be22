/*
 * Gson maps the DraviRex settings object, read from the "config" key of DraviRexRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * wage is a Long here, unlike the Int in CardBalanceCoreConfigRemoteResponse; info and digit rules
 * are nested objects.
 */
@Keep
data class DraviRexConfigRemoteResponse(
    @SerializedName("wage")
    val wage: Long,
    @SerializedName("plateSubmitOtp")
    val plateSubmitOtp: String,
    @SerializedName("paymentInfo")
    val paymentInfo: String,
    @SerializedName("draviRexInfo")
    val draviRexInfo: DraviRexInfoRemoteResponse,
    @SerializedName("inputDigits")
    val inputDigits: InputDigitsViolationRemoteResponse
)
