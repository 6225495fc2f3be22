/*
 * Gson request body that sends the scanned QR text under the key qr.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import com.google.gson.annotations.SerializedName

data class QrInquiryRequest(
    @SerializedName("qr")
    var qr: String = ""
)
