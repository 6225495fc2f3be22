package com.telnorio.ewano.core.data.repository.payments

import f9.i

/**
 * Final inquiry of a payment by its reference id.
 */
interface PaymentsFinalInquiryRepository {
    suspend fun finalPaymentInquiry(refId: String):i
}
