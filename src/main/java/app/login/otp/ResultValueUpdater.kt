package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel

internal suspend fun LoginOtpFragmentViewModel.ResultValueUpdater() {
    // The caller's dispatcher must allow writing bannerState.value.
    bannerState.value = provideBannerFirstLoginUseCase()
}
