/*
 * Groups the bill, hotbill and installment parts nested under a response's billing.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.primitive_close_credit_remote_response

data class Billing(
    val bill: Bill,
    val hotbill: Hotbill,
    val installment: Installment
)
