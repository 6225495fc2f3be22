package com.telnorio.ewano.core.domain.car

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances

import kotlinx.coroutines.flow.Flow

interface EvriNexUseCase {

    suspend fun evriNexInquiry(plateId: String): Flow<*>

    suspend fun submitEvriNexInquiry(plateId: String): Flow<*>

    /**
     * The submitId comes from an earlier submitEvriNexInquiry, so the submit must come before
     * confirm.
     */
    suspend fun confirmEvriNexInquiry(
        submitId: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*>

}
