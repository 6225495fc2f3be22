/*
 * Result of confirming a QR payment: just referenceId, an empty string if absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import com.google.gson.annotations.SerializedName

data class ConfirmQrRemoteResponse(
    @SerializedName("referenceId")
    var referenceId: String  = ""
)
