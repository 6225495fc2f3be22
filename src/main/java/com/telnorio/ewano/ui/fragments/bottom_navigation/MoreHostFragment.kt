package com.telnorio.ewano.ui.fragments.bottom_navigation

import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host screen of the More tab; its actions, collectors and callbacks (app.navigation3.MoreHost*)
 * act on the profile view model.
 */
@AndroidEntryPoint
class MoreHostFragment : Hilt_MoreHostFragment(R.layout.fragment_more_host) {

    init {
        hideBottomNavigation = false
    }

    val logTag: String = MoreHostFragment::class.java.simpleName

    val profileViewModel: ProfileFragmentVM by viewModels()
}
