/*
 * Fetches the participation transaction info for one charity id and ref, collecting it into a
 * MappingCollector of kind 6 that wraps the outer collector.
 */
package app.charity.flows

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ParticipateInfoLambda(
    private val useCase: CharityUseCaseImpl,
    private val charityId: String,
    private val ref: String
) {
    suspend operator fun invoke(outer: FlowCollector<Any?>) {
        useCase.charityRepository.getParticipateTransactionInfo(charityId, ref)
            .collect(MappingCollector(outer, 6))
    }
}
