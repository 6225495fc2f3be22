/*
 * Mutable record of a payment's provider, reference and transaction ids, all empty by default.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

data class DirectDebitPaymentEntity(
    var provider: String = "",
    var referenceId: String = "",
    var transactionId: String = ""
)
