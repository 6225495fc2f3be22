/*
 * Holds one bill record as an immutable value: ids and dates are kept as strings, the debt as a
 * Long, and the record nests its amounts, org amounts, badges, payment status and older detail
 * entries.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

/**
 * As a data class, its equality, hashCode and copy cover every constructor property, including the
 * nested lists and amount objects.
 */
data class PrileRaBillEntity(
    val alertDate: String,
    val transactionClass: String,
    val clientId: String,
    val createdts: String,
    val creator: String,
    val creditAccountId: String,
    val creditId: String,
    val debt: Long,
    val detailsOld: List<PrileRaBillDetailsOldEntity>,
    val dueDate: String,
    val effDate: String,
    val expDate: String,
    val id: String,
    val msisdn: String,
    val no: Int,
    val orgDueDate: String,
    val orgReferralDate: String,
    val parentId: String,
    val status: String,
    val type: String,
    val userId: String,
    val userPaymentOrgPermit: Boolean,
    val title: String,
    val amounts: PrileRaBillAmountsEntity,
    val orgAmounts: PrileRaBillOrgAmountsEntity,
    val badges: List<PrileRaBillBadgeEntity>,
    val paymentStatus: PrileRaBillPaymentStatusEntity,
    val current:Boolean
)
