package com.telnorio.ewano.ui.fragments.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import bindings.BiometricSupport
import com.telnorio.ewano.databinding.FragmentPasswordSettingBinding
import callbacks.ContextInjector
import androidx.fragment.app.createViewModelLazy
import com.telnorio.ewano.R
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.core.content.ContextCompat as ContextHelper
import kotlinx.coroutines.launch as launchCoroutine
import dagger.hilt.android.AndroidEntryPoint
import factories.FragmentOwnerFunction
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import observers.IndexedFunctionObserver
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
	init {
		baseFlagEnabled = false
		PasswordSettingFragment::class.simpleName
	}

	val binding: FragmentPasswordSettingBinding by viewBinding(FragmentPasswordSettingBindingFactory)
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
		// The back handler is registered again on each view creation, with the same callback type
		// as before.
		BackPressHandler(this, PasswordSettingCallback(this, 2))
		binding.header.titleText.setText(getString(R.string.text_password_settings))
		binding.header.titleText.setTextColor(
			ContextHelper.getColor(requireContext(), 2131100461)
		)
		binding.header.backView.setColorFilter(
			ContextHelper.getColor(requireContext(), 2131100461)
		)
		binding.oldPasswordInput.setHint(getString(R.string.enter_your_password))
		binding.newPasswordInput.setHint(getString(R.string.enter_new_password))
		// 12: no biometric hardware
		val hasBiometric = BiometricSupport(ContextInjector(requireContext(), 5)).canAuthenticate() != 12
		binding.biometricLayout.visibility = if (hasBiometric) View.VISIBLE else View.GONE
		binding.biometricDivider.visibility = if (hasBiometric) View.VISIBLE else View.GONE
		// The loading state is seeded from the use case's current biometric status before any
		// listener is attached.
		viewModel.isLoading.updateState(null, viewModel.savePasswordUseCase.biometricStatus)
		binding.header.backView.setDebouncedClickListener(PasswordSettingLambda(this, 0))
		// 11: no biometric enrolled
		if (BiometricSupport(ContextInjector(requireContext(), 5)).canAuthenticate() == 11) {
			requireContext().findViewById<SwitchMaterial>(R.id.biometricSwitch)
				.isEnabled = false
			requireContext().findViewById<SwitchMaterial>(R.id.biometricSwitch)
				.setOnClickListener(PasswordSettingClickListener(this, 0))
		}
		viewModel.savePasswordUseCase.passwordStatus
		// A true passwordStatus shows only the change-password layout with no confirm button, and
		// false shows the set-password layout with the confirm button. The two layouts are never
		// visible together.
		if (viewModel.savePasswordUseCase.passwordStatus) {
			binding.changePasswordLayout.visibility = View.VISIBLE
			binding.setPasswordLayout.visibility = View.GONE
			binding.confirmBtn.visibility = View.GONE
		} else {
			binding.changePasswordLayout.visibility = View.GONE
			binding.setPasswordLayout.visibility = View.VISIBLE
			binding.confirmBtn.visibility = View.VISIBLE
		}
		binding.confirmBtn.setLoadingClickCallback(PasswordSettingLambda(this, 1))
		binding.biometricSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 5))

		binding.passwordHelpLink.setOnClickListener(PasswordSettingClickListener(this, 1))

		binding.passwordHelpButton.setOnClickListener(PasswordSettingClickListener(this, 2))

		// Both password inputs feed the same indexed observer type and are bound to the view
		// lifecycle.
		binding.oldPasswordInput.passLiveData.observe(viewLifecycleOwner, IndexedFunctionObserver(12, PasswordSettingCallback(this, 0)))
		binding.newPasswordInput.passLiveData.observe(viewLifecycleOwner, IndexedFunctionObserver(12, PasswordSettingCallback(this, 1)))
		
		// This collector is tied to the view lifecycle, so it restarts with each new view.
		viewLifecycleOwner.lifecycleScope.launchCoroutine(block = CollectPasswordStateLambda(this))
	}
	
}
