/*
 * Shows a screen where the user proves their identity before a security setting changes, by
 * password, an OTP request or a biometric prompt. onViewCreated calls initView, which derives the
 * initial security-option flag, wires the click listeners and shows a masked mobile number. It may
 * then launch the biometric prompt and finally observes the view model's LiveData. The view model
 * supplies the SharedPref values and the responseStateData and securityOptionEnabled streams that
 * the observer classes react to. The binding exists only between onCreateView and onDestroyView.
 */
package com.sky.apps.ui.setting.security.security

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.application.App
import java.util.concurrent.Executor
import unnamed.BiometricAuthCallback
import unnamed.BiometricIconClickListener
import unnamed.ConfirmPasswordListener
import unnamed.FragmentSecurityVerifyUserBinding
import unnamed.GetOtpClickListener
import unnamed.ResponseStateObserver
import unnamed.SecurityOptionObserver
import unnamed.SecurityVerifyUserFragmentArgs
import unnamed.VerifyUserBackListener

class SecurityVerifyUserFragment : Hilt_SecurityVerifyUserFragment() {
    private val verifyViewModel by viewModels<SecurityVerifyUserFragmentVM>({ this })
    private val args by navArgs<SecurityVerifyUserFragmentArgs>()
    private val logTag:String = SecurityVerifyUserFragment::class.java.simpleName
    private var _binding: FragmentSecurityVerifyUserBinding? = null
    private val binding get() = _binding!!

    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated: ")
        changeStatusBarColor(R.color.uiKitDialogInfoBackColor)
        initView()
    }


    private fun initView() {
        Log.d(logTag, "initView: ")

        // This is true only when the navigation argument requestedOptionEnabled is false and the
        // stored security option is on. It is set before its observer is attached at the end of
        // initView, so that observer receives this value once it becomes active.
        verifyViewModel.securityOptionEnabled.value = !args.requestedOptionEnabled
                && verifyViewModel.sp.isSecurityOptionEnabled()



        requireView().findViewById<TextView>(R.id.toolbarTitle).text=getString(R.string.securitySetting)
        requireView().findViewById<ImageView>(R.id.toolbarBackAction).setOnClickListener(VerifyUserBackListener(this))
        binding.btnConfirmAndGetOtpCode.setClickListener(GetOtpClickListener(this))
        binding.btnConfirmPassword.setOnClickListener(ConfirmPasswordListener(this))
        // hide the middle digits of the mobile number
        var mobileNumber = verifyViewModel.sp.getMobileNumber()
        Log.d("StringExtensions", "maskMobileNumber: ")
        try {
            if (mobileNumber.length >= 10)
                // Replaces indices 3 to 5 inclusive with three asterisks, so "09121234567" becomes
                // "091***34567". Numbers shorter than 10 characters are shown unchanged.
                mobileNumber = mobileNumber.replaceRange(3..5, "***")
        } catch (e: Exception) {
            Log.e("StringExtensions", "maskMobileNumber: $e")
        }
        binding.txtMobileNumber.text=mobileNumber

        // The prompt opens by itself only when the user is not enabling an option, is logged in,
        // has turned on biometric login and the device has biometric hardware.
        if (!args.requestedOptionEnabled && verifyViewModel.sp.userIsLogin()
                && verifyViewModel.sp.hasUserEnableBiometricLogin()) {
            Log.d("DeviceUtils", "isBiometricHardwareAvailable: ")
            if (BiometricManager.from(App.getInstance())
                            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE)
                initBiometricLogin()
        }


        Log.d(logTag, "initObservers: ")
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not duplicated when the view is recreated.
        verifyViewModel.responseStateData.observe(viewLifecycleOwner, ResponseStateObserver(this))
        verifyViewModel.securityOptionEnabled.observe(viewLifecycleOwner, SecurityOptionObserver(this))




    }
    private fun initBiometricLogin() {
        Log.d(logTag, "initBiometricLogin: ")
        // Uses the main-thread executor, so BiometricAuthCallback runs on the UI thread.
        val executor: Executor =ContextCompat.getMainExecutor(requireContext())

        biometricPrompt=BiometricPrompt(this,executor, BiometricAuthCallback(this))
        val title = getString(R.string.biometricDialogTitle)
        val subtitle = getString(R.string.biometricDialogSubtitle)
        val negativeText = getString(R.string.loginWithPassword)
        // With confirmation not required, no extra tap follows a passive biometric such as face.
        // The negative button offers password login instead.
        val builder = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText(negativeText)
                .setConfirmationRequired(false)

        promptInfo = builder.build()

        // The prompt is shown at once, and both biometricPrompt and promptInfo stay in fields
        // after this call.
        biometricPrompt?.authenticate(promptInfo!!)
        binding.imgBiometric.setOnClickListener(BiometricIconClickListener(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(logTag, "onCreateView: ")
        _binding = FragmentSecurityVerifyUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Log.d(logTag, "onDestroyView: ")
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
