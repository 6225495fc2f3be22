/*
 * Groups a bill's org amount figures, each held as a Long.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaBillOrgAmountsEntity(
    val wage: Long,
    val interest: Long,
    val fine: Long,
    val discount: Long,
    val debt: Long,
    val total: Long
)
