/*
 * Collects the use case's local profile flow into a DispatchingCollector built from the given
 * collector and the value 20, suspending until that collection ends.
 */
package app.profile

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.data.usecase.profile.ProfileClubUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector
import com.telnorio.ewano.core.domain.profile.getProfileFromLocalFlow

class ClubFlowCollector(private val useCase: ProfileClubUseCaseImpl) {
    suspend operator fun invoke(value: FlowCollector<Any?>) {
        useCase.profileSharedUseCase.getProfileFromLocalFlow().collect(
            DispatchingCollector(value, 20)
        )
    }
}
