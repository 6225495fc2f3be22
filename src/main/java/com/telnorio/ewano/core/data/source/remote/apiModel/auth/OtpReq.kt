/*
 * Gson request body that sends mobileNumber under the JSON key "msisdn" and appSignature under
 * "appcode", both mutable and empty by default.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

data class OtpReq(
    @SerializedName("msisdn")
    var mobileNumber: String = "",
    @SerializedName("appcode")
    var appSignature: String = ""
)
