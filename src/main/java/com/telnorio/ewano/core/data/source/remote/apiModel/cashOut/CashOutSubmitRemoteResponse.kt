/*
 * Receives the server's reply to a cash-out submission through Gson; otpRequired tells the caller
 * whether an SMS code step must follow.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.cashOut

import com.google.gson.annotations.SerializedName

data class CashOutSubmitRemoteResponse (
    @SerializedName("id")
    var paymentId: String = "",

    @SerializedName("fullname")
    var destinationCardOwner: String = "",

    @SerializedName("hasSmsCode")
    var otpRequired: Boolean = false,
)
