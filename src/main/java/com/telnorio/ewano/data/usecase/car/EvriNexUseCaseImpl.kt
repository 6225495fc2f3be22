/*
 * Each method returns the repository's flow as is, with no mapping and no stored state. The
 * inquiry and submit methods take a plate id, while confirm takes a submit id together with the
 * balances to use.
 */
package com.telnorio.ewano.data.usecase.car

import com.telnorio.ewano.core.data.repository.car.EvriNexRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.domain.car.EvriNexUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Forwards toll inquiry, submit and confirm calls to EvriNexRepository.
 */
class EvriNexUseCaseImpl
    @Inject
    constructor(
        private val evriNexRepository: EvriNexRepository,
    ) : EvriNexUseCase {
        private val TAG = EvriNexUseCaseImpl::class.simpleName
        override suspend fun evriNexInquiry(plateId: String): Flow<*> =
                evriNexRepository.evriNexInquiry(plateId)

        override suspend fun submitEvriNexInquiry(plateId: String): Flow<*> =
            evriNexRepository.submitEvriNexInquiry(plateId)

        // submitId and the balances object go to the repository unchanged.
        override suspend fun confirmEvriNexInquiry(
            submitId: String,
            paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
        ): Flow<*> {

            paymentConfirmUsedBalances.list.toString()

            return evriNexRepository.confirmEvriNexInquiry(submitId, paymentConfirmUsedBalances)
        }
    }
