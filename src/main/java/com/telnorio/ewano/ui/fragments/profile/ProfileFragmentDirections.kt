package com.telnorio.ewano.ui.fragments.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the profile screen, in Safe Args form. */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileFragmentToBottomSheetSelectCurrencyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_bottomSheetSelectCurrencyFragment)
    }
}
