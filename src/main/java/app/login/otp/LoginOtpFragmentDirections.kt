package app.login.otp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the login OTP screen, in Safe Args form. */
class LoginOtpFragmentDirections private constructor() {
    companion object {
        /** A new user's next step after the OTP: the referral number screen (its Safe Args action, ActionLoginOtpToReferralNumber). */
        fun actionLoginOTPFragmentToPasswordFragment(mobileNumber: String): NavDirections =
            ActionLoginOtpToReferralNumber(mobileNumber)

        fun actionLoginOtpFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginOtpFragment_to_mainFragment)
    }
}
