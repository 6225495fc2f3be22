/*
 * Immutable installment settings: count, due values, payment-order and overdue-suspend flags, plus
 * an Initials value.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.primitive_close_credit_remote_response

data class Installment(
    val count: Int,
    val due: Int,
    val enforceSerializedPayment: Boolean,
    val initials: Initials,
    val orgDayOfMonth: Int,
    val orgDue: Int,
    val overdueSuspend: Boolean
)
