package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.Flow as i

/**
 * Final inquiry of a payment by its reference id.
 */
interface PaymentsFinalInquiryRepository {
    suspend fun finalPaymentInquiry(refId: String):i<*>
}
