/*
 * Collects errorReadOnly as the OTP request result, updating the form and navigating to the OTP
 * screen on success.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment

class LoginMobileNumberNavigationCollector(private val fragment: LoginEnterMobileNumberFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.errorReadOnly.collect(LoginMobileNumberCollector(fragment, 3))
    }
}
