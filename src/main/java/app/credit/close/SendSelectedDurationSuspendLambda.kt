/*
 * When invoked, sends the chosen duration for the credit id through the use case's repository and
 * collects the returned flow with a MappingCollector wrapping the given collector.
 */
package app.credit.close

import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class SendSelectedDurationSuspendLambda(
    val useCase: PrileRaUseCaseImp,
    val creditId: String,
    val duration: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        useCase.creditRepository.sendSelectedDuration(creditId, duration)
            .collect(app.callbacks.MappingCollector(collector, 18))
    }
}
