/*
 * Forwards each locally stored profile attribute emission from the package history use case's
 * ProfileAttrUseCase to the given collector, suspending until that flow completes.
 */
package app.profile.attrs

import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.data.usecase.packages.PackageHistoryUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ProfileAttrsLoader(
    private val useCase: PackageHistoryUseCaseImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val profileAttrUseCase: ProfileAttrUseCase = useCase.profileAttrUseCase
        profileAttrUseCase.getProfileAttrsFromLocal()
            .collect(collector)
    }
}
