/*
 * Carries a remote credit bill: its amount as text, the from and to bounds, and Long interest,
 * total and debt.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment

data class CreditMidBillRemoteResponse(
    val amount: String,
    val from: String,
    val to: String,
    val interest: Long,
    val totalAmount: Long,
    val debt: Long,
)
