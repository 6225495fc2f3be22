/*
 * Runs the final inquiry for one reference id and passes each repository state, converted by
 * TopUpPackagesRepoStateHandler, to the given collector. It returns once the repository flow
 * completes.
 */
package com.telnorio.ewano.data.usecase.topUp

import kotlinx.coroutines.flow.FlowCollector

class FinalInquiryCollector(
    private val inquiryUseCase: TopUpInquiryUseCaseImp,
    private val referenceId: String
) {
    suspend operator fun invoke(flowValue: FlowCollector<TopUpPackageInquiryState>) {
        inquiryUseCase.topUpInquiryRepository.finalInquiry(referenceId).collect { state ->
            flowValue.emit(
                TopUpPackagesRepoStateHandler().toInquiryRepoState(
                    state
                )
            )
        }
    }
}
