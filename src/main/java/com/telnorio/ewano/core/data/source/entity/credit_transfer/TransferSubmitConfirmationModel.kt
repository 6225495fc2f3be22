/*
 * Read-only transfer details in which valueAmount is a String, unlike the Int in
 * TransferSubmitEntity; every field defaults to an empty string.
 */
package com.telnorio.ewano.core.data.source.entity.credit_transfer

data class TransferSubmitConfirmationModel(
    val msisdn: String="",
    val nationalCode: String="",
    val valueAmount: String="",
    val walletCreditBalanceId: String="",
    val balanceTitle: String="",
    val firstName: String="",
    val lastName: String=""
)
