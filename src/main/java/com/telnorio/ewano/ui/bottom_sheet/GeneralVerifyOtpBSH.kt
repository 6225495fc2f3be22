/*
 * A bottom sheet that asks for a one-time code sent by SMS, submits it when the full length is
 * typed or on confirm, and offers a resend behind a countdown. The constructor values are copied
 * into the view model in onViewCreated, so a sheet rebuilt through the no-argument constructor
 * reads them back from there. onCreateView checks the layout and binds it. onViewCreated starts
 * SMS consent, the timer, the input listeners, the flow collectors and the SMS broadcast receiver,
 * and onDestroyView undoes the timer and receiver. The companion's helpers send the code to
 * verifyOtp or sendOtp depending on the flow type.
 */
package com.telnorio.ewano.ui.bottom_sheet

import app.cardselection.GeneralVerifyOtpEventCollector

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.telnorio.ewano.databinding.BottomSheetGeneralVerifyOtpBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.App
import com.telnorio.ewano.R
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.creditTransfer.OtpCountDownTimer
import dagger.hilt.android.AndroidEntryPoint
import helpers.focusAndHideKeyboard
import helpers.focusAndShowKeyboard
import app.helpers.hideKeyboardInFragment
import app.helpers.isAndroid13OrAbove
import app.helpers.isAndroidOreoOrAbove
import app.helpers.setLoadingClickCallback
import app.helpers.showKeyboardInFragmentActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.cardselection.AddPlateOtpCallback
import app.cardselection.BottomSheetShowListener
import app.cardselection.SmsConsentHandler
import platform.SmsRetrieverReceiver
import app.ui.binding.EmptyConsumer

@AndroidEntryPoint
class GeneralVerifyOtpBSH() : Hilt_GeneralVerifyOtpBSH() {
    /**
     * Set in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: BottomSheetGeneralVerifyOtpBinding
    override val TAG = "GeneralVerifyOtpBSH"
    val viewModel by viewModels<LoginOtpBottomSheetViewModel>()
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so each created view holds
     * exactly one registration.
     */
    private lateinit var smsVerificationReceiver: SmsRetrieverReceiver
    /**
     * Assigned in onViewCreated; it is how consent results reach SmsConsentHandler.
     */
    lateinit var consentLauncher: ActivityResultLauncher<Intent>
    /**
     * Replaced on every startResendTimer call and cancelled in onDestroyView.
     */
    var countDownTimer: OtpCountDownTimer? = null
    /**
     * NONE marks "not given", and onViewCreated then takes the view model's flow type instead.
     */
    var flowType = FlowType.NONE
    /**
     * An empty string marks "not given", and onViewCreated then falls back to the view model's
     * pendingInput.
     */
    var mobileNumber = ""
    /**
     * Null marks "not given"; the other constructor always sets it, and the no-argument path fills
     * it from the view model.
     */
    var isNewCardUse: Boolean? = null
    var callbacks: AddPlateOtpCallback? = null


    /**
     * These values live only in fields, so a fragment rebuilt by the framework through the
     * no-argument constructor starts with the "not given" defaults and recovers them in
     * onViewCreated.
     */
    constructor(flowType: FlowType, mobileNumber: String, isNewCardUse: Boolean, callBacks: AddPlateOtpCallback) : this() {
        this.flowType = flowType
        this.mobileNumber = mobileNumber
        this.isNewCardUse = isNewCardUse
        this.callbacks = callBacks
    }

    /**
     * Passing null as the sender lets a code from any number qualify. Success needs no action
     * because the message itself arrives through the receiver registered in onViewCreated, and
     * failures go to SmsConsentHandler.
     */
    fun requestSmsConsent() {

    val client = SmsRetriever.getClient(requireActivity())
    val task = client.startSmsUserConsent(null)

        task.addOnSuccessListener { }

        // Failure callback
        task.addOnFailureListener(SmsConsentHandler(this))

    }
    /**
     * The old timer is cancelled before a new one is created, so two countdowns never run at once.
     * onResendTime is reset to false first, so the resend state starts over on every restart.
     */
    fun startResendTimer() {

        viewModel.onResendTime.value = false
        countDownTimer?.cancel()
        countDownTimer = OtpCountDownTimer(3, this)
        countDownTimer?.start()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException unless the superclass builds a BottomSheetDialog.
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.setOnShowListener(BottomSheetShowListener(bottomSheet, this, 4))
        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with the fragment's own layoutInflater, not the inflater
        // parameter.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_general_verify_otp, container, false)
        // each view is looked up in turn; the first one missing is reported
        var missingId = R.id.btnConfirm
        val btnConfirm = ViewBindings.findChildViewById(view, R.id.btnConfirm) as LoadingButton?
        if (btnConfirm != null) {
            missingId = R.id.tvDescription
            val tvDescription = ViewBindings.findChildViewById(view, R.id.tvDescription) as TextView?
            if (tvDescription != null) {
                missingId = R.id.etOtpNumber
                val etOtpNumber = ViewBindings.findChildViewById(view, R.id.etOtpNumber) as TextInputEditText?
                if (etOtpNumber != null) {
                    missingId = R.id.otpFrame
                    // otpFrame and tvTitle are only checked for presence; their references are not
                    // kept.
                    if ((ViewBindings.findChildViewById(view, R.id.otpFrame) as FrameLayout?) != null) {
                        val root = view as ConstraintLayout
                        missingId = R.id.divider
                        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                        if (divider != null) {
                            EmptyConsumer.consume(divider)
                            missingId = R.id.resendLayout
                            val resendLayout = ViewBindings.findChildViewById(view, R.id.resendLayout) as LinearLayout?
                            if (resendLayout != null) {
                                missingId = R.id.otpInputLayout
                                val otpInputLayout = ViewBindings.findChildViewById(view, R.id.otpInputLayout) as TextInputLayout?
                                if (otpInputLayout != null) {
                                    missingId = R.id.tvTitle
                                    if ((ViewBindings.findChildViewById(view, R.id.tvTitle) as TextView?) != null) {
                                        missingId = R.id.tvResend
                                        val tvResend = ViewBindings.findChildViewById(view, R.id.tvResend) as TextView?
                                        if (tvResend != null) {
                                            missingId = R.id.tvTimer
                                            val tvTimer = ViewBindings.findChildViewById(view, R.id.tvTimer) as TextView?
                                            if (tvTimer != null) {
                                                // bind(view) builds the binding from the same
                                                // inflated view, and root is that view cast to
                                                // ConstraintLayout.
                                                binding = BottomSheetGeneralVerifyOtpBinding.bind(view)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, so the exception names the
        // missing view exactly.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each of the four values falls back to the view model only when it holds its "not given"
        // marker. For example, a rebuilt sheet with flowType NONE and mobileNumber "" takes both
        // values from the view model.
        isNewCardUse = isNewCardUse ?: viewModel.isAuthorized
        flowType = if (flowType == FlowType.NONE) viewModel.flowType else flowType
        mobileNumber = if (mobileNumber.isNotEmpty()) mobileNumber else viewModel.pendingInput
        callbacks = callbacks ?: viewModel.otpState
        // Writing the resolved values back keeps the view model holding them for the next rebuild,
        // and submitOtp later reads flowType from here.
        viewModel.apply {
            isAuthorized = this@GeneralVerifyOtpBSH.isNewCardUse
            flowType = this@GeneralVerifyOtpBSH.flowType
            pendingInput = this@GeneralVerifyOtpBSH.mobileNumber
            otpState = this@GeneralVerifyOtpBSH.callbacks
        }
        (requireActivity() as MainActivity).logScreenView(TAG)
        requestSmsConsent()
        showKeyboardInFragmentActivity()
        binding.etOtpNumber.requestFocus()
        startResendTimer()
        // The length filter caps input at App.otpLength, so the equality check below fires exactly
        // once as the last digit is typed. For example, with a length of 5, typing "0123" does
        // nothing and the fifth digit submits "01234".
        binding.etOtpNumber.filters = arrayOf(InputFilter.LengthFilter(App.otpLength.toInt()))
        binding.etOtpNumber.addTextChangedListener {
            // Submits automatically once the entered text reaches the full code length. The text
            // is submitted as entered, so leading zeros are kept.
            val otpText = binding.etOtpNumber.text.toString()
            if (otpText.length == App.otpLength.toInt()) {
                submitOtp(otpText)
            }
        }
        // Resend refocuses the input, restarts the countdown and requests a new code for the
        // resolved mobileNumber.
        binding.tvResend.setOnClickListener {
            binding.etOtpNumber.focusAndShowKeyboard()
            startResendTimer()
            viewModel.requestOTP(mobileNumber)
        }
        binding.btnConfirm.setLoadingClickCallback {
            // Manual confirm submits whatever is entered. An empty field submits nothing.
            submitOtp(binding.etOtpNumber.text.toString().takeIf { it.isNotEmpty() })
            binding.etOtpNumber.focusAndHideKeyboard()
        }
        binding.tvResend.setOnClickListener {
            binding.etOtpNumber.focusAndShowKeyboard()
            startResendTimer()
            viewModel.requestOTP(mobileNumber)
        }

        // The "xxx" placeholder in the message becomes "0" followed by pendingInput. For example,
        // "1234567890" is shown as "01234567890".
        val text = SpannableString(
            getString(R.string.otp_message)
                .replace("xxx", ("0" + viewModel.pendingInput))
        )
        binding.tvDescription.text = text

        viewModel.onResendTime.observe(viewLifecycleOwner) { }

        // Each new subtitle replaces the description and clears the input. The cleared text is
        // shorter than the code length, so the text listener does not submit it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state?.text?.collect { subtitle ->
                binding.tvDescription.text = subtitle
                binding.etOtpNumber.setText("")
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.plateEvents.collect {

            }
        }
        // Launching in the view lifecycle scope cancels this collector, like the others here, when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { GeneralVerifyOtpEventCollector(this@GeneralVerifyOtpBSH).run() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.creditEvents.collect {
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest {

            }
        }
        // registerForActivityResult is called from onViewCreated, while the fragment is still in
        // the CREATED state.
        consentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SmsConsentHandler(this)
        )
        val intentFilter = IntentFilter()
        smsVerificationReceiver = SmsRetrieverReceiver(this, 5)
        // Only SMS_RETRIEVED_ACTION broadcasts reach the receiver.
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

        // The registerReceiver overload that takes flags exists only from API 26, so older devices
        // use the four-argument form. RECEIVER_EXPORTED exists only from API 33, hence the inner
        // check.
        if (isAndroidOreoOrAbove()) {
            // The permission argument admits only senders holding Play services' SEND permission.
            // The handler on the current looper runs onReceive on the thread calling
            // onViewCreated, which has a looper, so the !! holds there.
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                Handler(Looper.myLooper()!!),
                if (isAndroid13OrAbove()) Context.RECEIVER_EXPORTED else Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
            )
        } else {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                Handler(Looper.myLooper()!!)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback is told first, before the keyboard is hidden and the dialog is torn down by
        // super.
        callbacks?.onDismissed()
        binding.etOtpNumber.focusAndHideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Cancelling the timer stops it from firing after the view is gone, and unregistering
        // matches the registration made in onViewCreated.
        countDownTimer?.cancel()
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        hideKeyboardInFragment()
        super.onDestroyView()
    }

    /** The sheet's own flag (isNewCardUse): when set, a code read from the SMS is submitted by the sheet itself. */
    fun getFlag() = isNewCardUse

    /**
     * The public wrappers expose the private extension helpers to code outside this class.
     */
    companion object {
        /** The forms the split-out collector (GeneralVerifyOtpCollector) calls the helpers below by. */
        fun parseOtpNumber(sheet: GeneralVerifyOtpBSH) = sheet.getOtpNumber()
        @JvmName("focusOtpInputOf") fun focusOtpInput(sheet: GeneralVerifyOtpBSH) = sheet.focusOtpInput()
        @JvmName("submitOtpOf") fun submitOtp(sheet: GeneralVerifyOtpBSH, otp: String?) = sheet.submitOtp(otp)

        /**
         * The code as entered, so leading zeros are kept; "-1" for empty or non-numeric text.
         */
        private fun GeneralVerifyOtpBSH.getOtpNumber(): String {
            return try {
                // toInt() is only a check, and also returns the original string. For example,
                // "00123" returns "00123" and "12a" returns "-1". A value above Int.MAX_VALUE,
                // such as "9999999999", also overflows to "-1".
                binding.etOtpNumber.text.toString().also { it.toInt() }
            } catch (ex: java.lang.Exception) {
                "-1"
            }
        }
        private fun GeneralVerifyOtpBSH.submitOtp(otpString: String?) {
            // A null code is ignored.
            otpString?.let {
                // The branch reads viewModel.flowType as resolved in onViewCreated.
                // EWANO_CARD_MANAGEMENT sends the code to verifyOtp, and every other flow sends it
                // to sendOtp.
                if (viewModel.flowType == FlowType.EWANO_CARD_MANAGEMENT) {
                    viewModel.verifyOtp(otpString)
                } else {
                    viewModel.sendOtp(otpString)
                }
            }
        }

        private fun GeneralVerifyOtpBSH.focusOtpInput() {
            // The input is made focusable and clickable again before focusing, then the keyboard
            // is hidden.
            binding.etOtpNumber.apply {
                isFocusableInTouchMode = true
                isFocusable = true
                isClickable = true
            }.focusAndHideKeyboard()
        }
    }

}
