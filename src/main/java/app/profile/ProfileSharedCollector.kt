/*
 * Collects the repository's local profile flow into a DispatchingCollector built from the given
 * collector and the value 21, suspending until that collection ends.
 */
package app.profile

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.data.usecase.profile.ProfileSharedUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ProfileSharedCollector(private val useCase: ProfileSharedUseCaseImpl) {
    suspend operator fun invoke(value: FlowCollector<Any?>) {
        useCase.profileRepository.getProfileFromLocal().collect(
            DispatchingCollector(value, 21)
        )
    }
}
