/*
 * Collects isButtonEnabled, mirroring it into the terms checkbox and enabling the button only when
 * a number is stored.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment

class LoginMobileNumberStateCollector(private val fragment: LoginEnterMobileNumberFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.isButtonEnabled.collect(LoginMobileNumberCollector(fragment,0))
    }
}
