/*
 * Collects the use case's local profile flow into a FlatMapFlowCollector built from the value 1,
 * the use case and the given collector, suspending until that collection ends.
 */
package app.profile

import com.telnorio.ewano.data.usecase.new_shop.shop.FlatMapFlowCollector
import com.telnorio.ewano.data.usecase.profile.ProfileDestinationBankCardUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector
import com.telnorio.ewano.core.domain.profile.getProfileFromLocalFlow

class DestinationBankCardsCollector(private val useCase: ProfileDestinationBankCardUseCaseImpl) {
    suspend operator fun invoke(value: FlowCollector<Any?>) {
        useCase.profileSharedUseCase.getProfileFromLocalFlow().collect(
            FlatMapFlowCollector(1, useCase, value)
        )
    }
}
