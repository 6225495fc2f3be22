package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

/**
 * Collects viewModel.otpCode into a mode-0 LoginOtpStateCollector, so each code is auto-filled
 * once the fragment resumes.
 */
suspend fun LoginOtpFragment.collectOtpCode() {
    viewModel.otpCode.collect(
        LoginOtpStateCollector(
            this@collectOtpCode,
            0,
        )
    )
}
