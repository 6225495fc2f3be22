/*
 * Gson maps the JSON referenceId into this one-field holder, and it stays empty if the field is
 * absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardTransferConfirmRemoteResponse(

    @SerializedName("referenceId")
    var referenceId: String = ""
)
