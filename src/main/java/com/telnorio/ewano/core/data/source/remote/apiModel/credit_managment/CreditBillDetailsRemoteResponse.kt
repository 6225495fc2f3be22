/*
 * Per-bill breakdown: wallet id, Long amount, fine, wage and interest, plus a raw
 * creation-timestamp string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment

data class CreditBillDetailsRemoteResponse (
    val walletId: String,
    val amount: Long,
    val fine: Long,
    val wage: Long,
    val interest: Long,
    val createdts: String,
)
