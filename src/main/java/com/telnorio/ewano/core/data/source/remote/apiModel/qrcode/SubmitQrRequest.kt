/*
 * Serializable body for a QR submit call, with source defaulting to WALLET.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubmitQrRequest(
    @SerializedName("qr")
    var qr: String = "",
    @SerializedName("source")
    val source: String = "WALLET",
) : Serializable {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it.
     */
    var terminalId: String = ""
    var paymentId: String = ""
}
