/*
 * Request body for an OTP; Gson writes msisdn under the key "msisdn".
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class OtpRequest(
    @SerializedName("msisdn")
    val msisdn: String
)
