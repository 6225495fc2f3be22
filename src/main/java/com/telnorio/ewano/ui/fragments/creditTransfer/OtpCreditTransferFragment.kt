/*
 * Drives the OTP step of a credit transfer. In onCreate it registers an SMS Retriever broadcast
 * receiver and starts the SMS user-consent flow; a message the user consents to comes back through
 * smsResultLauncher, and its digits fill the code field. Typed text is copied into
 * OtpCreditTransferVM.otpCodeState, which enables the resend text only while the field is empty. A
 * countdown timer is created in onViewCreated, restarted by tapping the subtitle or on each
 * otpSent emission, and cancelled in onDestroyView. The receiver lives as long as the fragment,
 * not its view: it is registered in onCreate and unregistered in onDestroy.
 */
package com.telnorio.ewano.ui.fragments.creditTransfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FormScreenBinding
import app.helpers.isAndroid13OrAbove
import app.helpers.isAndroidOreoOrAbove
import app.helpers.showKeyboardInFragmentActivity
import kotlinx.coroutines.launch
import platform.SmsRetrieverReceiver
import app.creditTransfer.OtpCountDownTimer
import app.creditTransfer.OtpCreditTransferArgs
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class OtpCreditTransferFragment : Hilt_OtpCreditTransferFragment(R.layout.form_screen) {


    val binding by viewBinding(FormScreenBinding::bind)
    val viewModel: OtpCreditTransferVM by viewModels()

    private lateinit var smsVerificationReceiver: SmsRetrieverReceiver
    /**
     * Nullable because the consent task's failure listener may run before onViewCreated has
     * created a timer; the safe calls then do nothing.
     */
    var resendTimer: OtpCountDownTimer? = null

    /**
     * Assigned in onCreate, which meets the Activity Result API's rule that registration happen
     * before the fragment is started.
     */
    lateinit var smsResultLauncher: ActivityResultLauncher<Intent>

    private val simpleName = OtpCreditTransferFragment::class.simpleName

    val argsDelegate = navArgs<OtpCreditTransferArgs>()
    val args by argsDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(OtpCreditTransferFragment::class.java.simpleName)
        smsResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // Every digit in the message is kept, so text like "code 4821" becomes "4821";
                    // a missing message leaves the field empty.
                    binding.etOtpNumber.setText(message?.filter { it.isDigit() })
                }
            }
        smsVerificationReceiver = SmsRetrieverReceiver(this, 1)
        val consent: IntentFilter = IntentFilter()
        consent.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The overload with flags exists from API 26. From Android 13 the receiver is marked
        // exported, so the system broadcast, whose sender must hold SEND_PERMISSION, can reach it.
        if (isAndroidOreoOrAbove()) {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                consent,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
                if (isAndroid13OrAbove()) Context.RECEIVER_EXPORTED else Context.RECEIVER_VISIBLE_TO_INSTANT_APPS,
            )
        } else {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                consent, SmsRetriever.SEND_PERMISSION, Handler(Looper.myLooper()!!)
            )
        }

        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        // A null sender hint allows a consent prompt for a message from any sender; the listeners
        // fire later, once the task completes.
        val smsTask: Task<Void> = client.startSmsUserConsent(null)
        smsTask.addOnSuccessListener { viewModel.mutableLoading.value = false }
        smsTask.addOnFailureListener { resendTimer?.cancel() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown together with the view, since the timer is created for that view in
        // onViewCreated.
        resendTimer?.cancel()
    }

    override fun onDestroy() {
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.animationView.setAnimation(R.raw.reset_password)

        binding.toolbar.apply {
            titleView.text = getString(R.string.Access_by_OTP)
            backView.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The string's "xxx" placeholder becomes the number with a leading 0, so a ten-digit
        // number is shown as eleven characters.
        binding.titleText.text =
            getString(R.string.text_otp_send_message)
                .replace("xxx", "0${args.phoneNumber}")
        showKeyboardInFragmentActivity()

        binding.etOtpNumber.requestFocus()


        // Replaces the Access_by_OTP title set in the toolbar block above, so enter_otp is the
        // title shown.
        binding.toolbar.titleView.text = getString(R.string.enter_otp)

        viewModel.mutableLoading.value = false

        // Cancelling first stops any timer left from an earlier view of the same fragment instance
        // before a new one replaces it.
        resendTimer?.cancel()
        resendTimer = OtpCountDownTimer(0, this)
        resendTimer?.start()
        binding.etOtpNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.otpCodeState.value = s.toString()
            }
        })

        binding.submitButton.setClickListener {
            viewModel.mutableLoading.value = true
        }
        binding.subtitleText.setOnClickListener {
            resendTimer?.cancel()
            resendTimer?.start()
        }

        // isLoading != true treats a null value as not loading, which keeps the field enabled.
        viewModel.mutableLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.etOtpNumber.isEnabled = isLoading != true
        }

        viewModel.errorEvents.observe(viewLifecycleOwner) {
            binding.etOtpNumber.setText("")
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.otpSent.collect {
                resendTimer?.start()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { isLoading ->
                binding.etOtpNumber.isEnabled = !isLoading
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The resend text is tappable only while no code has been entered; any typed character
            // disables it.
            viewModel.otpCodeState.collect { code ->
                binding.subtitleText.isEnabled = code.isEmpty()
            }
        }
    }
}
