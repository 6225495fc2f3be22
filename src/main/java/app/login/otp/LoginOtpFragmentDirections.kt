package app.login.otp

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the login OTP screen, in Safe Args form. */
class LoginOtpFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionLoginOTPFragmentToPasswordFragment(mobileNumber: String): NavDirections =
            Action(R.id.action_loginOtpFragment_to_passwordFragment, bundleOf("mobileNumber" to mobileNumber))

        fun actionLoginOtpFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginOtpFragment_to_mainFragment)
    }
}
