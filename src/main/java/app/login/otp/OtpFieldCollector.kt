/*
 * Collects the view model's banner state into a LoginOtpStateCollector of kind 3.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

internal suspend fun OtpFieldCollector(fragment: LoginOtpFragment) {
    fragment.viewModel.bannerState.collect(LoginOtpStateCollector(fragment, 3))
}
