/*
 * Collects the remote profile flow with a PaymentViewObserver built with argument 2, where
 * hashedConfigFetchLambda passes 1.
 */
package app.splash

import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel

internal suspend fun profileFetchLambda(
    profileUseCase: GetProfileFromRemoteUseCase,
    viewModel: SplashFragmentViewModel
) {
    profileUseCase.getProfileFromRemote().collect(
        PaymentViewObserver(viewModel, 2)
    )
}
