/*
 * Shows the security menu: a header with a back button and two tappable layouts. Each click goes
 * to SecuritySettingClickListener with its own index (0 for back, 1 and 2 for the layouts). The
 * keyboard is hidden on both resume and pause, so it is closed when the screen appears and when it
 * goes away.
 */
package com.telnorio.ewano.ui.fragments.setting

import android.os.Bundle
import android.view.View
import com.telnorio.ewano.databinding.FragmentSecuritySettingBinding
import com.telnorio.ewano.R
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.hideKeyboardInFragment
import settings.SecuritySettingClickListener
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class SecuritySettingFragment : Hilt_SecuritySettingFragment(R.layout.fragment_security_setting) {
    init {
        // Set before any lifecycle callback, as in the other setting screens.
        baseFlagEnabled = false
    }

    val className: String? = SecuritySettingFragment::class.simpleName
    val binding: FragmentSecuritySettingBinding by viewBinding(FragmentSecuritySettingBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("SecuritySettingFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.titleText.setText(getString(R.string.text_security_info))
        binding.header.backView.setOnClickListener(SecuritySettingClickListener(this, 0))
        // The title and back icon use the same colour resource, so they always match.
        binding.header.titleText.setTextColor(ContextCompat.getColor(requireContext(), 2131100461))
        binding.header.backView.setColorFilter(ContextCompat.getColor(requireContext(), 2131100461))
        binding.topLayout.setOnClickListener(SecuritySettingClickListener(this, 1))
        binding.bottomLayout.setOnClickListener(SecuritySettingClickListener(this, 2))

    }

    /**
     * Hiding on pause as well as resume means the keyboard is closed whichever way the screen is
     * left.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboardInFragment()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboardInFragment()
    }
}
