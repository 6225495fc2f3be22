/*
 * Models the top-level credit response: balance, client and document ids, title and description,
 * status, a Long budget amount, the org and user-cancel flags, and the nested Billing tree.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.primitive_close_credit_remote_response

data class PrileRaRemoteResponse(
    val balanceId: String,
    val billing: Billing,
    val budgetAmount: Long,
    val clientId: String,
    val contractDocId: String,
    val description: String,
    val faqId: String,
    val introId: String,
    val org: Boolean,
    val status: String,
    val termsDocId: String,
    val title: String,
    val userCancelSupported: Boolean
)
