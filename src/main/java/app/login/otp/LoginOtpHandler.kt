package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

/** The loading-state observer of the login OTP screen: the confirm button follows viewModel.loadingState. */
class LoginOtpHandler(private val fragment: LoginOtpFragment) : (Any?) -> Unit {
    override fun invoke(loading: Any?) {
        fragment.binding.btnConfirm.setLoading(loading as Boolean)
    }
}
