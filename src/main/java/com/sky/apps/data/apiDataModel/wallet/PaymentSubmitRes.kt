/*
 * Reads the payment submission response, keeping only the payment identifier.
 */
package com.sky.apps.data.apiDataModel.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "id" fills paymentId, which stays empty if absent.
 */
@Keep
data class PaymentSubmitRes(
        @SerializedName("id")
        var paymentId: String = ""
)
