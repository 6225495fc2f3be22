/*
 * A Hilt-injectable bottom sheet whose view comes from EmptyConsumer's inflate call, built with
 * the fragment's own layoutInflater. Once the view exists it logs a screen view through the host
 * activity, so it must be hosted by MainActivity or the cast throws.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.EmptyConsumer
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthorizationVerificationBottomSheet : Hilt_AuthorizationVerificationBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = EmptyConsumer.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as MainActivity).logScreenView("")
    }
}
