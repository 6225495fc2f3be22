/*
 * Reads the close-credit rules screen's two arguments back out of a navigation bundle.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.rules

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the close-credit rules screen, in Safe Args form. */
data class PrileRaRulesAndContractFragmentArgs(val isFromCreateAccount: Boolean, val token: String) : NavArgs {
    companion object {
        /**
         * A missing isFromCreateAccount reads as false, and a missing or null token reads as an
         * empty string.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrileRaRulesAndContractFragmentArgs =
            PrileRaRulesAndContractFragmentArgs(bundle.getBoolean("isFromCreateAccount"), bundle.getString("token").orEmpty())
    }
}
