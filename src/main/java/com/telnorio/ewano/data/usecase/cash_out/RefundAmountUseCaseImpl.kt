/*
 * Passes a refund amount straight to the repository and returns its untyped flow unchanged, so
 * callers must know what the repository emits.
 */
package com.telnorio.ewano.data.usecase.cash_out

import com.telnorio.ewano.core.data.repository.cash_out.RefundAmountRepository
import com.telnorio.ewano.core.domain.cash_out.RefundAmountUseCase
import kotlinx.coroutines.flow.Flow

class RefundAmountUseCaseImpl(
    private val refundRepository: RefundAmountRepository
) :
    RefundAmountUseCase {
    override suspend fun getRefundCommission(amount: String): Flow<*> {
        return refundRepository.getRefundAmount(amount = amount)
    }
}
