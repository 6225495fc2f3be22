/*
 * Collects the repository's local profile flow into a DispatchingCollector built from the given
 * collector and the value 19, suspending until that collection ends.
 */
package app.profile

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.data.usecase.profile.ProfileAttrUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ProfileFromLocalCollector(private val useCase: ProfileAttrUseCaseImpl) {
    suspend operator fun invoke(value: FlowCollector<Any?>) {
        useCase.profileRepository.getProfileFromLocal().collect(
            DispatchingCollector(value, 19)
        )
    }
}
