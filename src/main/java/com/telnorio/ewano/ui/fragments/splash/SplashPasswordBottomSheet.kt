package com.telnorio.ewano.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnorio.ewano.databinding.BottomSheetSplashPasswordBinding
import d4.FlowCallback

/**
 * Asks for the app password before the splash screen goes on; [callback] gets the typed text, an
 * empty text (which offers the fingerprint when it is on), or the exit.
 */
class SplashPasswordBottomSheet(private val callback: FlowCallback) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetSplashPasswordBinding.inflate(inflater, container, false)
        isCancelable = false
        binding.confirmButton.setOnClickListener { callback.onPasswordEntered(binding.passwordInput.text.toString()) }
        binding.exitButton.setOnClickListener { callback.onExitRequested() }
        return binding.root
    }
}
