/*
 * Response to a cash-out submit, mapping the "id", "fullname" and "hasSmsCode" keys onto
 * paymentId, destinationCardOwner and otpRequired.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class CashoutSubmitRes(
    @SerializedName("id")
    var paymentId: String = "",
    @SerializedName("fullname")
    var destinationCardOwner: String = "",
    @SerializedName("hasSmsCode")
    var otpRequired: Boolean = false
)
