/*
 * Collects phoneNumberReadOnly as the first request result; its success asks the view model for an
 * OTP.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment

class LoginMobileNumberResultCollector(private val fragment: LoginEnterMobileNumberFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.phoneNumberReadOnly.collect(LoginMobileNumberCollector(fragment, 2))
    }
}
