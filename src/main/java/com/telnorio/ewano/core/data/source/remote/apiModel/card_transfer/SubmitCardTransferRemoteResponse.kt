/*
 * Gson reads the server's id, fullname and hasSmsCode into paymentId, destinationCardOwner and
 * otpRequired, and absent fields fall back to empty strings and false.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitCardTransferRemoteResponse(
    @SerializedName("id")
    var paymentId: String = "",

    @SerializedName("fullname")
    var destinationCardOwner: String = "",

    @SerializedName("hasSmsCode")
    var otpRequired: Boolean = false
)
