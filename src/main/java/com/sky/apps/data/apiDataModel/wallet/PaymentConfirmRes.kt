/*
 * Reads the payment confirmation response, keeping only its reference identifier.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class PaymentConfirmRes(
        @SerializedName("referenceId")
        var referenceId: String = ""
)
