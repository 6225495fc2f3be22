/*
 * Collects the remote profile flow through a collector wrapping StateEmitter.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel

internal suspend fun LoginOtpFragmentViewModel.ProfileCollector() {
    profileUseCase.getProfileFromRemote().collect(VellaRelFlowCollector({
        StateEmitter(it)
    }, this))
}
