/*
 * Collects the view model's phoneNumber flow, storing each number on the fragment and starting the
 * request.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment

class LoginMobileNumberInputCollector(private val fragment: LoginEnterMobileNumberFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.phoneNumber.collect(LoginMobileNumberCollector(fragment,1))
    }
}
