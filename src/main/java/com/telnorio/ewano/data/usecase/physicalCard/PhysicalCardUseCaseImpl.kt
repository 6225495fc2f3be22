/*
 * Passes physical card issuance inquiries and issuance requests straight to the repository and
 * returns its results unchanged, so both return types follow PhysicalCardRepository.
 */
package com.telnorio.ewano.data.usecase.physicalCard

import com.telnorio.ewano.core.data.repository.physicalCard.PhysicalCardRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.IssuancePhysicalCardRequest
import com.telnorio.ewano.core.domain.physicalCard.PhysicalCardUseCase

class PhysicalCardUseCaseImpl(private val physicalCardRepository: PhysicalCardRepository): PhysicalCardUseCase {
    override suspend fun inquiryPhysicalCardIssuance() =
        physicalCardRepository.inquiryPhysicalCardIssuance()

    /**
     * The request is forwarded as given; no validation happens before the repository call.
     */
    override suspend fun issuancePhysicalCard(issuancePhysicalCardRequest: IssuancePhysicalCardRequest) =
        physicalCardRepository.issuancePhysicalCard(issuancePhysicalCardRequest)
}
