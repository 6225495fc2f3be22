/*
 * Shows the landing screen from R.layout.fragment_landing with no view setup of its own; the only
 * work it adds is reporting the screen name to trackScreen when the fragment is created.
 */
package com.telnorio.ewano.ui.fragments.landing

import android.os.Bundle
import android.view.View

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment(R.layout.fragment_landing) {

    private val TAG = LandingFragment::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(LandingFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
