/*
 * Confirm body with pin and cvv2 only; PaymentConfirmRemoteRequest adds the SMS code.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class PaymentConfirmRequestBody(
    @SerializedName("pin")
    var pin: String = "",

    @SerializedName("cvv2")
    var cvv2: String = "",
)
