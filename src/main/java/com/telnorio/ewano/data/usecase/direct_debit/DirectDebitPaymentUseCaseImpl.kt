/*
 * Forwards a direct-debit payment request to DirectDebitPaymentRepository and returns its result
 * unchanged. It adds no validation, retries or error mapping.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitPaymentRepository
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPayRequestModel
import com.telnorio.ewano.core.domain.wallet.DirectDebitPaymentUseCase

class DirectDebitPaymentUseCaseImpl(private val repository: DirectDebitPaymentRepository) :
    DirectDebitPaymentUseCase {

    private val TAG = "DirectDebitPaymentUseCaseImpl"
    override suspend fun pay(requestModel: DirectDebitPayRequestModel) =
        repository.pay(requestModel)
}
