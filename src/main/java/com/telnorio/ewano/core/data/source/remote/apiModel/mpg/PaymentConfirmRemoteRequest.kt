/*
 * Confirm-payment body holding pin, cvv2 and a one-time code; Gson writes otp under the key
 * "smsCode".
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class PaymentConfirmRemoteRequest(
    @SerializedName("pin")
    var pin: String = "",

    @SerializedName("cvv2")
    var cvv2: String = "",

    @SerializedName("smsCode")
    var otp: String = ""
)
