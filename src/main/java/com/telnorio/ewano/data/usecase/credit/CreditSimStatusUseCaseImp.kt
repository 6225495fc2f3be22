/*
 * Wraps the repository's SIM-status flow in a new flow, so creditRepository.simStatus() is called
 * again each time the result is collected.
 */
package com.telnorio.ewano.data.usecase.credit

import com.telnorio.ewano.core.data.repository.credit.CreditRepository
import com.telnorio.ewano.core.domain.credit.CreditSimStatusUseCase
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CreditSimStatusUseCaseImp(val creditRepository: CreditRepository):CreditSimStatusUseCase {
    override suspend fun getSimStatus() = flow<Any?> {
       emitAll(creditRepository.simStatus())
    }
}
