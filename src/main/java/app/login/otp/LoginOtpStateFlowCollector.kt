package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

/**
 * Collects viewModel.navigationFlow into a mode-1 LoginOtpStateCollector, which reacts only to
 * error states.
 */
suspend fun LoginOtpFragment.collectNavigationState() {
    viewModel.navigationFlow.collect(
        LoginOtpStateCollector(
            this@collectNavigationState,
            1,
        )
    )
}
