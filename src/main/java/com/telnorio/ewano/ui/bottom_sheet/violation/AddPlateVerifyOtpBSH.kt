/*
 * Shows a bottom sheet where the user enters a one-time code for msisdn. When the view is created,
 * it starts SMS User Consent, registers a receiver for the SMS_RETRIEVED broadcast and starts the
 * resend countdown. A consent result that arrives in onActivityResult is parsed to digits and
 * written to viewModel.otpText, and a collector copies that value into the input field. Confirm
 * passes the typed code and msisdn to callBack. Teardown in onDestroyView cancels the timer,
 * restores the window settings and unregisters the receiver.
 */
package com.telnorio.ewano.ui.bottom_sheet.violation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import unnamed.OtpTextWatcher
import unnamed.ResendCountDownTimer
import unnamed.SmsVerificationReceiver
import com.telnorio.ewano.databinding.VerifyOtpBottomSheetBinding
import unnamed.ViewUtils
import unnamed.applyWindowSettings
import unnamed.isTiramisuOrAbove
import unnamed.isUpsideDownCakeOrAbove
import unnamed.restoreWindowSettings

class AddPlateVerifyOtpBSH(
    plate: Plate,
    nationalCode: String,
    private val msisdn: String,
    private val onDismissCallback: () -> Unit,
    private val callBack: (String, String) -> Unit,
) : Hilt_AddPlateVerifyOtpBSH() {

    override val TAG = "AddPlateVerifyOtpBSH"
    val viewModel by viewModels<AddPlateVerifyOtpBottomSheetViewModel>()
    private val resendEnabled = false
    /**
     * Held so that a restart or the teardown can cancel the running countdown before a new one
     * replaces it.
     */
    private var countDownTimer: ResendCountDownTimer? = null
    lateinit var binding: VerifyOtpBottomSheetBinding
    /**
     * Assigned and registered in onViewCreated and unregistered in onDestroyView, so onDestroyView
     * needs onViewCreated to have reached that assignment.
     */
    private lateinit var smsVerificationReceiver: SmsVerificationReceiver
    private val savedStates = mutableMapOf<Any?, Any?>()


    private fun getOtpText(): String {
        return binding.etOtpNumber.text.toString()
    }

    private fun enableOtpInput() {
        binding.etOtpNumber.isFocusableInTouchMode = true
        binding.etOtpNumber.isFocusable = true
        binding.etOtpNumber.isClickable = true
        ViewUtils.toggleKeyboard(binding.etOtpNumber)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // A large peek height makes the first shown state tall. skipCollapsed makes a hide after
        // expansion go straight to hidden instead of stopping at the collapsed height.
        dialog.behavior.peekHeight = 2000
        dialog.behavior.skipCollapsed = true
        return dialog
    }
    /**
     * Matched in onActivityResult to tell the consent result apart from other activity results.
     */
    val SMS_CONSENT_REQUEST = 1002
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                // The extra holds the whole message; the code is taken
                // from the digits of the first line that contains "code"
                var message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    var code: String?
                    try {
                        // The match on "code" is case-sensitive. For example, "Hi\nYour code:
                        // 4821" gives "4821". If no line matches, [0] throws, code becomes null
                        // and otpText keeps its value. A matching line with no digits gives "",
                        // which is still written.
                        code = message.split("\n")
                            .filter { it.contains("code") }
                            .toTypedArray()[0]
                            .filter { it.isDigit() }
                    } catch (exception: Exception) {
                        code = null
                    }
                    code?.let {
                        // Writing the state flow reaches the input field through the otpText
                        // collector started in onViewCreated.
                        viewModel.otpText.value = it
                    }
                }

            }
        }
    }
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity() /* context */)

        // Task for starting user consent.
        val task: Task<Void> = client.startSmsUserConsent(null)

        task.addOnSuccessListener {
        }
        task.addOnFailureListener {
        }
    }

    private fun startResendCountdown() {
        // False disables tvResendTimer through the loadingState observer, which receives this
        // value when it is registered later in onViewCreated.
        viewModel.loadingState.value = false
        // Cancelling first keeps at most one countdown running when it restarts.
        countDownTimer?.cancel()
        countDownTimer = ResendCountDownTimer(this).also { it.start() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = VerifyOtpBottomSheetBinding.inflate(layoutInflater, container, false)
        return this.binding.root
    }


    override fun onDestroyView() {
        // Undoes onViewCreated in reverse: the timer stops, the window settings are restored and
        // the receiver is unregistered, all before super.onDestroyView.
        countDownTimer?.cancel()
        restoreWindowSettings(this)
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        super.onDestroyView()
        clearSavedStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).currentFragmentTag = TAG
        startSmsRetriever()
        this.binding.apply {
            applyWindowSettings(this@AddPlateVerifyOtpBSH)
            etOtpNumber.requestFocus()
            // Runs before the loadingState observer is attached; the observer still gets the
            // current false value when it registers.
            startResendCountdown()
            // The watcher also fires when the otpText collector calls setText, not only when the
            // user types.
            this.etOtpNumber.addTextChangedListener(OtpTextWatcher(this@AddPlateVerifyOtpBSH))
            this.tvResendTimer.setOnClickListener {
            }
            ViewUtils.setOnClickAction(this.btnConfirm) {
                callBack(getOtpText(), msisdn)
            }
            // Tapping the resend label makes the code field focusable and clickable and toggles
            // the keyboard. The label is enabled only while loadingState is true.
            this.tvResendTimer.setOnClickListener {
                enableOtpInput()
            }



            // The placeholder "xxx" in the string resource is replaced by "0" followed by msisdn;
            // for example, msisdn "123" shows as "0123".
            val text = getString(R.string.authorization_verification_sheet)
                .replace("xxx", "0" + msisdn)
            val spannableString =
                SpannableString(text)
            this.tvDescription.text = spannableString
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.tvResendTimer.isEnabled = it
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow hands the latest value to a new collector, so the field is first set to
            // "" and later shows any code parsed from the consent SMS.
            viewModel.otpText.collect { binding.etOtpNumber.setText(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.otpFlow.collect { }
        }
        this.smsVerificationReceiver = SmsVerificationReceiver(this)

        val intentFilter = IntentFilter()
        // The action of the SMS Retriever broadcast. Registration also requires the sender to hold
        // SmsRetriever.SEND_PERMISSION.
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // When isTiramisuOrAbove() is true, the overload with flags is used. RECEIVER_EXPORTED is
        // chosen when isUpsideDownCakeOrAbove() is true; otherwise
        // RECEIVER_VISIBLE_TO_INSTANT_APPS is used.
        if (isTiramisuOrAbove()) {
            // A handler on the current looper makes onReceive run on this thread. The !! holds
            // because onViewCreated runs on the main thread, which has a looper.
            requireActivity().registerReceiver(
                smsVerificationReceiver, intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
                if (isUpsideDownCakeOrAbove()) Context.RECEIVER_EXPORTED else Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
            )
        } else {
            requireActivity().registerReceiver(
                smsVerificationReceiver, intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback.invoke()
        // The keyboard is toggled after onDismissCallback and before super.onDismiss, while
        // binding is still set.
        ViewUtils.toggleKeyboard(binding.etOtpNumber)
        super.onDismiss(dialog)
    }

    override fun clearSavedStates() {
        savedStates.clear()
    }


}
