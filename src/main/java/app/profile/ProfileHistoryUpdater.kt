/*
 * A flow collector that replaces each emitted profile's top-up history with the given list and
 * saves the profile locally through the shared profile use case.
 */
package app.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.data.usecase.profile.ProfileTopUpUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ProfileHistoryUpdater(
    private val history: ArrayList<TopUpHistoryEntity>,
    private val useCase: ProfileTopUpUseCaseImpl,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val profile: ProfileEntity = value as ProfileEntity
        profile.attributes.history = history
        useCase.profileSharedUseCase.updateProfileLocal(profile)
    }
}
