/*
 * Runs the OTP step of login. It waits for the code through the SMS User Consent API, lets the
 * user type it and submits it with the mobile number from the navigation arguments, while a
 * countdown runs for resending. The SMS receiver is registered in onCreate and unregistered in
 * onDestroy, so it lasts the fragment's whole life. The countdown belongs to the view and is
 * cancelled in onDestroyView. A consent result is written into etOtpNumber, and that field's text
 * watcher then submits it through the view model like typed input.
 */
package com.telnorio.ewano.ui.fragments.login

import android.app.Activity
import app.creditTransfer.DispatchingTextWatcher
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.App
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task

import app.creditTransfer.OtpCountDownTimer


import dagger.hilt.android.AndroidEntryPoint

import com.telnorio.ewano.databinding.FragmentLoginOtpBinding

import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding

import app.helpers.hideKeyboardInFragment
import app.helpers.isAndroid13OrAbove
import app.helpers.isAndroidOreoOrAbove
import app.helpers.latinDigitsToPersian
import app.helpers.showKeyboardInFragmentActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.login.otp.LoginOtpFragmentArgs
import app.login.otp.OtpClickListener
import app.login.otp.OtpFieldCollector
import app.login.otp.OtpLifecycleLauncher
import app.login.otp.OtpStateCollector
import app.login.otp.OtpUiEventCollector
import app.login.otp.collectNavigationState
import app.login.otp.collectOtpCode

import platform.SmsRetrieverReceiver


@AndroidEntryPoint
@Suppress("DEPRECATION")
class LoginOtpFragment : Hilt_LoginOtpFragment(R.layout.fragment_login_otp) {

    val TAG: String = LoginOtpFragment::class.java.simpleName

    val binding by viewBinding(FragmentLoginOtpBinding::bind)
    /**
     * Assigned and registered in onCreate and unregistered in onDestroy, so it is initialised
     * whenever onDestroy reads it.
     */
    lateinit var smsVerificationReceiver: SmsRetrieverReceiver

    val viewModel: LoginOtpFragmentViewModel by viewModels()
    /**
     * Stays null until startCountdown runs; after that it holds the single active timer.
     */
    var countDownTimer: CountDownTimer? = null
    var smsConsentLauncher: ActivityResultLauncher<Intent>? = null
    val args by navArgs<LoginOtpFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TAG)

        // Activity result launchers must be registered before the fragment is created, which is
        // why this happens in onCreate and not in onViewCreated.
        smsConsentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Keeps only the digits of the message. For example, "Code 123456, valid 2 min"
                // becomes "1234562"; the LengthFilter set in onViewCreated then trims this to
                // App.otpLength characters, so "123456" if that length were 6.
                binding.etOtpNumber.setText(message?.filter { it.isDigit() })
            }
        }

        smsVerificationReceiver = SmsRetrieverReceiver(this, 2)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Context.registerReceiver only accepts a flags argument from Android 8 onwards, so older
        // versions use the overload without flags.
        if (isAndroidOreoOrAbove()) {
            // SmsRetriever.SEND_PERMISSION limits senders to apps that hold that permission, and
            // the handler built from the current looper is where onReceive runs.
            requireContext().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
                if (isAndroid13OrAbove()) {
                    // From Android 13 a runtime receiver states whether other apps may reach it;
                    // it is marked exported here so the broadcast from outside the app can be
                    // delivered.
                    ContextCompat.RECEIVER_EXPORTED
                } else {
                    ContextCompat.RECEIVER_VISIBLE_TO_INSTANT_APPS
                },
            )
        } else {
            requireContext().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
            )
        }
    }

    fun startSmsRetriever() {

        val client = SmsRetriever.getClient(requireContext())
        // Passing null as the sender lets a message from any number match the consent request.
        val task: Task<Void> = client.startSmsUserConsent(null)

        task.addOnSuccessListener { }

        task.addOnFailureListener { }

    }

    override fun onDestroyView() {
        // The timer is cancelled before super so its callbacks do not fire against a destroyed
        // view (the fragment stays on the back stack when the next screen opens).
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregisters the receiver registered in onCreate; the fragment is still attached at this
        // point, so requireContext succeeds.
        requireContext().unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboardInFragment()
    }

    fun showError(message: String) = showErrorMessage(message)

    fun startCountdown() {
        viewModel.loadingState.value = false
        // Cancels the previous timer before replacing it, so a resend never leaves two countdowns
        // running.
        countDownTimer?.cancel()
        countDownTimer = OtpCountDownTimer(1, this)
        countDownTimer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting delays the focus request until the field is attached and laid out.
        binding.etOtpNumber.post {
            binding.etOtpNumber.requestFocus()
        }

        binding.apply {

            BindingDelegateAction(this@LoginOtpFragment) { }

            startSmsRetriever()
            showKeyboardInFragmentActivity()

            setupViewListener(btnConfirm)

            startCountdown()

            tvSentCode.apply {
                // Replaces every "x" in the template with the mobile number written in Persian
                // digits.
                text = getString(R.string.sent_code_to).replace("x", args.mobileNumber.latinDigitsToPersian())
            }

            // Caps the field at App.otpLength characters, for typed input and for text set from
            // the SMS alike.
            etOtpNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(App.otpLength.toInt()))

            etOtpNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val inputData = s?.toString()
                    // Each change submits the whole current text; a null Editable is sent as an
                    // empty string.
                    viewModel.submitOtp(args.mobileNumber, inputData ?: "")
                }
            })

            // Enables the confirm button only at App.otpLength digits.
            etOtpNumber.addTextChangedListener(DispatchingTextWatcher(this@LoginOtpFragment, 1))

            backIcon.setOnClickListener(OtpClickListener(this@LoginOtpFragment, 0))

            backMaterialButton.setOnClickListener(OtpClickListener(this@LoginOtpFragment, 1))

            btnRequestCall.setOnClickListener {
                viewModel.requestOtp(args.mobileNumber)
            }

            btnConfirm.setClickListener {
                viewModel.submitOtp(args.mobileNumber,
                    etOtpNumber.text?.toString() ?: "")
            }

            // This replaces the earlier listener on btnRequestCall, so tapping it restarts the
            // retriever and the countdown and asks for a new code.
            btnRequestCall.setOnClickListener(OtpClickListener(this@LoginOtpFragment, 3))

        }

        // Shows or hides the confirm button's loading spinner whenever loadingState changes;
        // startCountdown sets it to false.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.btnConfirm.setLoading(it)
        }

        viewLifecycleOwner.lifecycleScope.launch { collectOtpCode() }
        viewLifecycleOwner.lifecycleScope.launch { collectNavigationState() }
        viewLifecycleOwner.lifecycleScope.launch { OtpStateCollector(this@LoginOtpFragment) }
        viewLifecycleOwner.lifecycleScope.launch { OtpUiEventCollector(this@LoginOtpFragment) }
        viewLifecycleOwner.lifecycleScope.launch { OtpFieldCollector(this@LoginOtpFragment) }
        viewLifecycleOwner.lifecycleScope.launch { OtpLifecycleLauncher(this@LoginOtpFragment) }

    }

}
