/*
 * Pairs a setter taking a payment type with an optional order target id and mno, both defaulting
 * to null, and a getter that returns a nullable IPG tag string.
 */
package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.source.entity.payments.PaymentType

interface IpgTagsUseCase {

    fun getIpgTagsBasedOnPurchase(): String?

    fun setPaymentTypeForTags(
        paymentType: PaymentType,
        orderTargetId: String? = null,
        mno: String? = null,
    )
}
