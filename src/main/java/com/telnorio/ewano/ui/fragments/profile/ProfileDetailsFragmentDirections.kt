/*
 * Each factory wraps one nav-graph action id in an ActionOnlyNavDirections, which carries no
 * arguments, so both destinations open with nothing passed to them and the nav graph alone decides
 * where each action leads.
 */
package com.telnorio.ewano.ui.fragments.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the profile details screen, in Safe Args form. */
class ProfileDetailsFragmentDirections private constructor() {
    companion object {
        fun actionProfileDetailsFragmentToProgressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileDetailsFragment_to_progressFragment)

        fun actionProfileDetailsFragmentToBottomSheetSelectIDFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileDetailsFragment_to_bottomSheetSelectIDFragment)
    }
}
