/*
 * Declares one suspending final inquiry by id, returning an untyped Flow.
 */
package com.telnorio.ewano.core.domain.payments

import kotlinx.coroutines.flow.Flow

interface PaymentsFinalInquiryUseCase {
    suspend fun finalInquiry(id: String): Flow<*>
}
