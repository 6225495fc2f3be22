package com.telnorio.ewano.ui.fragments.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the referral number screen, in Safe Args form. */
class ReferralNumberFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionReferralNumberFragmentToRegisterOtpFragment(
            mobileNumber: String,
            referralNumber: String,
            isRegitster: Boolean = false,
            isFromReferral: Boolean = false
        ): NavDirections = Action(
            R.id.action_referralNumberFragment_to_registerOtpFragment,
            bundleOf(
                "mobileNumber" to mobileNumber, "referralNumber" to referralNumber,
                "isRegitster" to isRegitster, "isFromReferral" to isFromReferral
            )
        )

        fun actionReferralNumberFragmentToAddressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_referralNumberFragment_to_addressFragment)
    }
}
