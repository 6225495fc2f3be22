package com.telnorio.ewano.ui.fragments.credit.activation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation from the start path into the credit inquiry of the login flow, in Safe Args form. */
class SplashFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionSplashFragmentToInquiryFragmentInLogin(source: String, showAutoRegister: Boolean): NavDirections =
            Action(
                R.id.action_splashFragment_to_inquiryFragmentInLogin,
                bundleOf("source" to source, "showAutoRegister" to showAutoRegister)
            )
    }
}
