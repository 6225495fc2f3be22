package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

internal suspend fun OtpStateCollector(fragment: LoginOtpFragment) {
    // Runs until otpFlow completes or the calling coroutine is cancelled.
    fragment.viewModel.otpFlow.collect(LoginOtpStateCollector(fragment, 2))
}
