/*
 * A payment type with its minimum amount, optional direct-debit extras, and mutable active and
 * selected flags.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class PaymentTypeEntity(
    val type: String,
    val minAmount: Long,
    var directDebitExtras: DirectDebitExtra? = null, // nullable and mutable
    var isActive: Boolean,
    var isSelected: Boolean = false
)
