/*
 * Carries a direct debit payment's id, amount and order type, defaulting to empty or zero.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

data class DirectDebitPayRequestModel(
    val id:String?="",
    val amount:Long?=0,
    val orderType:String?=""
)
