/*
 * Holds one violation inquiry record: payment type, status, time, amount, user, bill, payment and
 * reference ids.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class ViolationInquiryItemEntity(
    val id: String,
    val paymentType: String,
    val status: String,
    val time: String,
    val amount: Long,
    val userId: String,
    val billId: String,
    val payId: String,
    val referenceId: Long
)
