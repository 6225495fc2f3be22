/*
 * Carries the PIN, CVV2 and one-time code that confirm a pending payment.
 */
package com.sky.apps.data.apiDataModel.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The property otp is serialized under the key "smsCode".
 */
@Keep
data class PaymentConfirmReq(
        @SerializedName("pin")
        var pin: String = "",
        @SerializedName("cvv2")
        var cvv2: String = "",
        @SerializedName("smsCode")
        var otp: String = ""

)
