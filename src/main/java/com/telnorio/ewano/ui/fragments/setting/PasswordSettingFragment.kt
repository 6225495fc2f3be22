/*
 * Shows the password settings screen and adapts it to the device and the stored preferences. In
 * onViewCreated it colours the toolbar and checks BiometricManager to decide whether the biometric
 * rows appear and whether the switch can be used. It reads passwordStatus from SavePasswordUseCase
 * to show either the password-with-biometric layout or the password-only layout with its confirm
 * button. It then wires clicks, the switch and both input fields' text. Finally it starts
 * collecting state in the view lifecycle scope. The use case is reached directly through the view
 * model, so the fragment and view model share its stored status.
 */
package com.telnorio.ewano.ui.fragments.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.biometric.BiometricManager
import com.telnorio.ewano.databinding.FragmentPasswordSettingBinding
import androidx.fragment.app.createViewModelLazy
import com.telnorio.ewano.R
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch as launchCoroutine
import dagger.hilt.android.AndroidEntryPoint
import factories.FragmentOwnerFunction
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import androidx.lifecycle.Observer
import producers.OwnerFunction
import app.session.CollectPasswordStateLambda
import app.session.FragmentPasswordSettingBindingFactory
import settings.PasswordSettingCallback
import app.session.PasswordSettingClickListener
import app.session.PasswordSettingLambda
import stores.OwnerLazyFunction
import app.violation.CheckedChangeListener
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class PasswordSettingFragment : Hilt_PasswordSettingFragment(R.layout.fragment_password_setting) {
	/**
	 * Clears the inherited flag before any lifecycle callback.
	 */
	init {
		baseFlagEnabled = false
		PasswordSettingFragment::class.simpleName
	}

	val binding: FragmentPasswordSettingBinding by viewBinding(FragmentPasswordSettingBindingFactory)
	/**
	 * Same single-owner pattern as the other setting screens: one lazy owner feeds the store,
	 * extras and factory arguments.
	 */
	val viewModel: PasswordSettingFragmentVM by run {
		val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerFunction(PasswordSettingLambda(this, 2), 15))
		createViewModelLazy(PasswordSettingFragmentVM::class, OwnerLazyFunction(ownerLazy, 4), OwnerLazyFunction(ownerLazy, 5), FragmentOwnerFunction(18, this, ownerLazy))
	}
	
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		trackScreen("PasswordSettingFragment")
		
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		BackPressHandler(this, PasswordSettingCallback(this, 2))
		binding.toolBar.titleText.setText(getString(R.string.text_password_settings))
		binding.toolBar.titleText.setTextColor(
			ContextCompat.getColor(requireContext(), 2131100461)
		)
		binding.toolBar.backView.setColorFilter(
			ContextCompat.getColor(requireContext(), 2131100461)
		)
		binding.passwordInputNew.setHint(getString(R.string.enter_your_password))
		binding.passwordInputConfirm.setHint(getString(R.string.enter_new_password))
		// 12: no biometric hardware
		val hasBiometric = BiometricManager.from(requireContext()).canAuthenticate() != 12
		binding.biometricLayout.visibility = if (hasBiometric) View.VISIBLE else View.GONE
		binding.biometricDivider.visibility = if (hasBiometric) View.VISIBLE else View.GONE
		// The stored biometricStatus seeds isLoading, so the first value collectors see is that
		// preference.
		viewModel.isLoading.value = viewModel.savePasswordUseCase.biometricStatus
		binding.toolBar.backView.setDebouncedClickListener(PasswordSettingLambda(this, 0))
		// 11: no biometric enrolled
		if (BiometricManager.from(requireContext()).canAuthenticate() == 11) {
			binding.lbSwitchBiometric
				.isEnabled = false
			binding.lbSwitchBiometric
				.setOnClickListener(PasswordSettingClickListener(this, 0))
		}
		viewModel.savePasswordUseCase.passwordStatus
		// Exactly one of the two layouts is visible. When passwordStatus is true the confirm
		// button is hidden along with the password-only layout; when false both are shown.
		if (viewModel.savePasswordUseCase.passwordStatus) {
			binding.passwordWithBiometricLayout.visibility = View.VISIBLE
			binding.passwordOnlyLayout.visibility = View.GONE
			binding.confirmBtn.visibility = View.GONE
		} else {
			binding.passwordWithBiometricLayout.visibility = View.GONE
			binding.passwordOnlyLayout.visibility = View.VISIBLE
			binding.confirmBtn.visibility = View.VISIBLE
		}
		binding.confirmBtn.setLoadingClickCallback(PasswordSettingLambda(this, 1))
		// Switch changes go through CheckedChangeListener(this, 5), set after isEnabled, so a
		// switch disabled above still gets the listener.
		binding.lbSwitchBiometric.setOnCheckedChangeListener(CheckedChangeListener(this, 5))

		binding.passwordHelpLink.setOnClickListener(PasswordSettingClickListener(this, 1))

		binding.passwordHelpButton.setOnClickListener(PasswordSettingClickListener(this, 2))

		// Both password inputs feed their text callbacks, bound to the view lifecycle.
		binding.passwordInputNew.passLiveData.observe(viewLifecycleOwner, Observer<String> { PasswordSettingLambda(this, 0)(it) })
		binding.passwordInputConfirm.passLiveData.observe(viewLifecycleOwner, Observer<String> { PasswordSettingLambda(this, 1)(it) })
		
		// Started last, after every listener is attached, and cancelled with the view lifecycle.
		viewLifecycleOwner.lifecycleScope.launchCoroutine(block = CollectPasswordStateLambda(this))
	}
	
}
