/*
 * Collects the local profile flow into an ActiveClubFlagCollector. For each emitted profile, that
 * collector sets the shared activeFlag to whether any club is not marked deleted.
 */
package app.profile

import com.telnorio.ewano.data.usecase.profile.ProfileClubUseCaseImpl
import kotlin.jvm.internal.Ref
import com.telnorio.ewano.core.domain.profile.getProfileFromLocalFlow

class ActiveClubCheckLambda(
    private val useCase: ProfileClubUseCaseImpl,
    private val activeFlag: Ref.BooleanRef,
) {
    suspend operator fun invoke() {
        useCase.profileSharedUseCase.getProfileFromLocalFlow().collect(
            ActiveClubFlagCollector(activeFlag)
        )
    }
}
