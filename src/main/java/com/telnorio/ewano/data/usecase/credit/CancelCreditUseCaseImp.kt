/*
 * Cancels credit through the repository, re-emitting its flow's values.
 */
package com.telnorio.ewano.data.usecase.credit

import com.telnorio.ewano.core.data.repository.credit.CreditRepository
import com.telnorio.ewano.core.domain.credit.CancelCreditUseCase
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CancelCreditUseCaseImp(val creditRepository: CreditRepository) : CancelCreditUseCase {
    override suspend fun cancelCredit() = flow<Any?> {
        // The repository is called afresh on each collection of the returned flow.
        emitAll(creditRepository.cancelCredit())
    }
}
