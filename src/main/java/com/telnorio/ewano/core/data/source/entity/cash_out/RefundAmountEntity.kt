/*
 * Holds the commission amount that applies to a cash-out refund.
 */
package com.telnorio.ewano.core.data.source.entity.cash_out

data class RefundAmountEntity(
    val commission: Long
)
