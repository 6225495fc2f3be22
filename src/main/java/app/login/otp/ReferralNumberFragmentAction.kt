package app.login.otp

import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment

/**
 * [index] 0 submits the referral number, 1 returns the fragment's arguments,
 * any other value returns the fragment itself.
 */
class ReferralNumberFragmentAction(private val fragment: ReferralNumberFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // The loading state is set before the request is started.
                fragment.binding.btnCheck.setLoading(true)
                fragment.viewModel.submitReferralNumber(fragment.referralNumber)
                return Unit
            }
            1 -> {
                // Throws rather than returning null, so index 1 always yields a Bundle.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                return fragment
            }
        }
    }
}
