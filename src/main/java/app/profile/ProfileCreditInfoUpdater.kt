/*
 * A flow collector that sets each emitted profile's credit info to the given value and writes the
 * profile back through the repository's local update.
 */
package app.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.data.usecase.profile.ProfileAttrUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ProfileCreditInfoUpdater(
    private val creditInfo: ProfileCreditInfoEntity,
    private val useCase: ProfileAttrUseCaseImpl,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val profile: ProfileEntity = value as ProfileEntity
        profile.attributes.creditInfo = creditInfo
        useCase.profileRepository.updateProfileLocal(profile)
    }
}
