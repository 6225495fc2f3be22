/*
 * Wraps only the payment terminal list for QR scanner configuration.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class QrScannerCoreConfigEntity(
    val paymentTerminals: List<PaymentTerminalsEntity>,
)
