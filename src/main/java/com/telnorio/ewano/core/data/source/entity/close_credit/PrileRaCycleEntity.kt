/*
 * Groups one cycle's title, two flags, an optional ownership, a summary, a payment button and its
 * list of transactions into an immutable data class, where only ownership may be left out and then
 * defaults to null.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

data class PrileRaCycleEntity( val cycleTitle  : String,
                                   val org         : Boolean,
                                   val userCancelSupported: Boolean,
                                   val ownership          : PrileRaOwnershipEntity? = null,
                                   val credit      : PrileRaSummaryEntity,
                                   val paymentButton: PaymentButtonEntity,
                                   val transactions: List<PrileRaManagementTransactionEntity>)
