/*
 * Runs the final inquiry for a payment id by using a PaymentFinalInquiryFlow, built from this use
 * case and the id, as the body of a cold flow; the inquiry starts only when the flow is collected.
 */
package com.telnorio.ewano.data.usecase.payments

import kotlinx.coroutines.flow.flow
import app.payments.flow.PaymentFinalInquiryFlow
import com.telnorio.ewano.core.data.repository.payments.PaymentsFinalInquiryRepository
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase
import kotlinx.coroutines.flow.Flow

class PaymentsFinalInquiryUseCaseImpl(
    val paymentsFinalInquiryRepository: PaymentsFinalInquiryRepository,
) : PaymentsFinalInquiryUseCase {
    override suspend fun finalInquiry(
        id: String,
    ): Flow<*> {
        return flow(
            PaymentFinalInquiryFlow(
                this,
                id,
            )
        )
    }
}
