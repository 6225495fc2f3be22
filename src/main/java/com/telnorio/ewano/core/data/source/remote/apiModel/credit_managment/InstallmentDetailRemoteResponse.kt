/*
 * Holds the charge breakdown nested under an installment bill's details key: fine, wage, interest,
 * amount, discount and creation time.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment

data class InstallmentDetailRemoteResponse(
    val fine: Long,
    val wage: Long,
    val interest: Long,
    val amount: Long,
    val discount: Long,
    val createdts: String,
)
