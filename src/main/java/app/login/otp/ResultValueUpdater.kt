package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel

internal suspend fun LoginOtpFragmentViewModel.ResultValueUpdater() {
    // The caller's dispatcher must allow writing mResult.value.
    mResult.value = provideBannerFirstLoginUseCase()
}
