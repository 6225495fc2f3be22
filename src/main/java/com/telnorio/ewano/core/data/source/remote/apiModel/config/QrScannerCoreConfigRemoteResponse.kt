/*
 * Gson model of the QR scanner's config block, which wraps its list of payment terminals.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QrScannerCoreConfigRemoteResponse(
    @SerializedName("paymentTerminals") val paymentTerminals: List<PaymentTerminalsRemoteResponse>
)
