/*
 * Holds a bill id, payment id and amount, each given a default.
 */
package com.telnorio.ewano.core.data.source.entity.car

data class AllInquiryEntity(
    val billId: String = "",
    val paymentId: String = "",
    val amount: String = "",
)
