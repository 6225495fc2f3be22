/*
 * A Hilt-injected fragment built on the fragment_club_host layout that sets hideBottomNavigation
 * to false when it is constructed and records a screen view in each onCreate.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation

import android.os.Bundle
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentClubHostBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class ClubHostFragment : Hilt_ClubHostFragment(R.layout.fragment_club_host) {

    init {
        hideBottomNavigation = false
    }

    private val binding by viewBinding(FragmentClubHostBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("MoreHostFragment")
    }

}
