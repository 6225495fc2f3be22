/*
 * Bill record with Long money fields, period and due date kept as unparsed strings, and a status
 * string. The details field is nullable, so callers must handle a bill that has no breakdown.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment

data class CreditBillRemoteResponse(
    val id: String,
    val amount: Long,
    val fine: Long,
    val from: String,
    val to: String,
    val paymentDueDate: String,
    val interest: Long,
    val wage: Long,
    val status: String,
    val totalAmount: Long,
    val details: CreditBillDetailsRemoteResponse?
)
