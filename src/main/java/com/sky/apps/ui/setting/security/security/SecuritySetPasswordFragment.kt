/*
 * Shows a form where the user enters a password twice and may turn on biometric login.
 * onCreateView inflates the binding. onViewCreated calls initView, which wires the toolbar, the
 * confirm button, the two text watchers and the biometric row. onDestroyView drops the binding.
 * Each listener and watcher object receives the fragment itself. The biometric switch ends up
 * enabled only when the device has biometric hardware and both fields hold the same password of 4
 * to 8 characters.
 */
package com.sky.apps.ui.setting.security.security

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.application.App
import com.sky.apps.data.source.local.SharedPref
import javax.inject.Inject
import unnamed.BiometricLayoutClickListener
import unnamed.BiometricSwitchClickListener
import unnamed.FragmentSecuritySetPasswordBinding
import unnamed.PasswordTextWatcher
import unnamed.SecuritySetPasswordFragmentArgs
import unnamed.SetPasswordBackListener
import unnamed.SetPasswordConfirmListener
import unnamed.VerifyPasswordTextWatcher

class SecuritySetPasswordFragment : Hilt_SecuritySetPasswordFragment() {
    private val args by navArgs<SecuritySetPasswordFragmentArgs>()
    private val logTag = SecuritySetPasswordFragment::class.java.simpleName
    private var _binding: FragmentSecuritySetPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every view access must stay
     * within the view lifecycle.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var sp:SharedPref
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated: ")
        initView()
    }

    private fun initView() {
        Log.d(logTag, "initView: ")
        binding.toolbar.toolbarTitle.text=resources.getText(R.string.securitySetting)
        binding.toolbar.toolbarBackAction.setOnClickListener(SetPasswordBackListener(this))
        binding.btnConfirm.setOnClickListener(SetPasswordConfirmListener(this))
        //if no biometric is enrolled on the device then this view is disabled
        Log.d("DeviceUtils", "userDidNoEnableBiometricOptionsYet: ")
        // canAuthenticate returns BIOMETRIC_ERROR_NONE_ENROLLED when hardware exists but no
        // fingerprint or face is registered, and only that result disables the switch here.
        if (BiometricManager.from(App.getInstance())
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            binding.switchBiometric.setEnabled(false)
            binding.layoutBiometricSwitch.setOnClickListener(
                    BiometricSwitchClickListener(this))
        }
        binding.edtPassword.addTextChangedListener(PasswordTextWatcher(this))
        binding.edtVerifyPassword.addTextChangedListener(VerifyPasswordTextWatcher(this))
        binding.layoutBiometricSwitch.setOnClickListener (BiometricLayoutClickListener(this))
        updateBiometricSwitch()
        trackScreen("Login_Set_Pin_Page")


    }
    private fun updateBiometricSwitch(){
        Log.d(logTag, "checkBiometricSwitchChangeableity: ")
        //check switch can change biometric switch
        Log.d("DeviceUtils", "isBiometricHardwareAvailable: ")
        // Any result other than BIOMETRIC_ERROR_NO_HARDWARE counts as usable, so a device with no
        // enrolled biometric still passes this check. Example: with hardware present and "1234" in
        // both fields the switch is enabled, while "123" disables it.
        if(BiometricManager.from(App.getInstance())
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && isPasswordValid())
            binding.switchBiometric.setEnabled(true)
        else
            binding.switchBiometric.setEnabled(false)

    }

    private fun isPasswordValid(): Boolean {
        Log.d(logTag, "userEnterValidPasswords: ")
        val password = binding.edtPassword.text.toString()
        Log.d("ValidationUtils", "isValidPassword: ")
        // a password has 4 to 8 characters
        val isValidPassword = password.isNotEmpty() && password.length >= 4 && password.length <= 8
        // The entry is valid only if it also exactly equals the verify field, so "1234" against
        // "1243" returns false.
        return (isValidPassword && password == binding.edtVerifyPassword.text.toString())
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(logTag, "onCreateView: ")
        _binding = FragmentSecuritySetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Log.d(logTag, "onDestroyView: ")
        // Releases the binding so the fragment does not keep a reference to the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
