/*
 * Builds the referral number screen's navigation, either to OTP registration with the mobile and
 * referral numbers, or to the address form.
 */
package com.telnorio.ewano.ui.fragments.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the referral number screen, in Safe Args form. */
class ReferralNumberFragmentDirections private constructor() {
    /** To the address form; the caller says whether this is sign-up and whether the form saves the profile. */
    class ActionReferralNumberFragmentToAddressFragment : NavDirections {
        /**
         * Stored under the key "isFromSignup", not under the property's name.
         */
        var _isFromSignUp: Boolean = false
        /**
         * Stored under the key "updateProfileInfo".
         */
        var updateProfileOnServer: Boolean = false
        override val actionId: Int = R.id.action_referralNumberFragment_to_addressFragment
        /**
         * The getter builds a new bundle on each read, so values set before navigating are the
         * ones sent.
         */
        override val arguments: Bundle
            get() = bundleOf("isFromSignup" to _isFromSignUp, "updateProfileInfo" to updateProfileOnServer)
    }

    /**
     * A plain action and bundle pair, private so that only the companion can create it.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Both flags default to false. The key "isRegitster" must keep this exact spelling to
         * match the destination's argument.
         */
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

        /**
         * Returns a new mutable action with both flags false. The caller sets them before
         * navigating.
         */
        fun actionReferralNumberFragmentToAddressFragment() = ActionReferralNumberFragmentToAddressFragment()
    }
}
