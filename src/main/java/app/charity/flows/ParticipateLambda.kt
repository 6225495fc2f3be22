/*
 * Submits a participation for one charity with its request body and attachment list, and collects
 * the repository's result flow into a MappingCollector of kind 7 wrapping outer.
 */
package app.charity.flows

import app.callbacks.MappingCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ParticipateLambda(
    private val useCase: CharityUseCaseImpl,
    private val charityId: String,
    private val request: CharityParticipateReq,
    private val attachments: ArrayList<String>
) {
    suspend operator fun invoke(outer: FlowCollector<Any?>) {
        useCase.charityRepository.participate(charityId, request, attachments)
            .collect(MappingCollector(outer, 7))
    }
}
