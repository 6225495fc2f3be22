/*
 * Contract for a final payment inquiry by reference id.
 */
package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.Flow

interface PaymentsFinalInquiryRepository {
    suspend fun finalPaymentInquiry(refId: String):Flow<*>
}
