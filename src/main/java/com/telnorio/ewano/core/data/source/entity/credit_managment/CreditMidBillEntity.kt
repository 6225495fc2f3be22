/*
 * Carries one credit bill's figures and statuses as immutable values that compare by content.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

/**
 * Amount stays text, while interest, totalAmount and debt are Long whole numbers.
 */
data class CreditMidBillEntity(
    val amount: String,
    val from: String,
    val to: String,
    val interest: Long,
    val totalAmount: Long,
    val debt: Long,
    val status: String? = "",
    val fineStatus: String? = ""
)
