package app.login.otp

import androidx.fragment.app.Fragment

/**
 * The login screens' view-model owner producers (the default `by viewModels()` one: the fragment
 * itself), as app.creditTransfer.ProviderLambda 18-20 call them.
 */
class LoginOtpLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

class LoginOtpSideEffect(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

class LoginOtpActionLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
