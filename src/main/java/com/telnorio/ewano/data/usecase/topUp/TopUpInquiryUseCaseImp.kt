/*
 * Exposes the final inquiry for an id as a cold flow that calls the repository only when collected
 * and re-emits everything the repository flow emits.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.repository.topUp.TopUpInquiryRepository
import com.telnorio.ewano.core.domain.topUp.TopUpInquiryUseCase
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TopUpInquiryUseCaseImp(
    val topUpInquiryRepository: TopUpInquiryRepository,
) : TopUpInquiryUseCase {
    override suspend fun finalInquiry(
        id: String,
    ) = flow {
        emitAll(topUpInquiryRepository.finalInquiry(id))
    }
}
