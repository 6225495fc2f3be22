/*
 * Carries a QR string to submit; source is fixed once constructed and defaults to WALLET.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import java.io.Serializable

data class SubmitQrRequestEntity(
    var qr: String = "",
    val source: String = "WALLET"
) : Serializable
