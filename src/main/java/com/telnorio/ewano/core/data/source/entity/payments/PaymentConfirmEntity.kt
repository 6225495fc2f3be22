/*
 * Pairs a read-only reference id with an invoice id that can be reassigned after construction.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class PaymentConfirmEntity(
    val referenceId: String = "",
    var invoiceId: String = ""
)
