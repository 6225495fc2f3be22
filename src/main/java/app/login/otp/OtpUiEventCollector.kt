/*
 * Collects the view model's error flow into a LoginOtpStateCollector of kind 4.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

internal suspend fun OtpUiEventCollector(fragment: LoginOtpFragment) {
    fragment.viewModel.errorFlow.collect(LoginOtpStateCollector(fragment, 4))
}
