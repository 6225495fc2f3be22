/*
 * Mutable submission fields; valueAmount is an Int defaulting to 0, and the rest default to empty
 * strings.
 */
package com.telnorio.ewano.core.data.source.entity.credit_transfer

data class TransferSubmitEntity(
    var msisdn: String = "",
    var nationalCode: String = "",
    var valueAmount: Int = 0,
    var walletCreditBalanceId: String = ""
)
