/*
 * Immutable bill breakdown into wage, interest, fine, discount, debt and total, each a Long.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaBillAmountsEntity(
    val wage: Long,
    val interest: Long,
    val fine: Long,
    val discount: Long,
    val debt: Long,
    val total: Long
)
