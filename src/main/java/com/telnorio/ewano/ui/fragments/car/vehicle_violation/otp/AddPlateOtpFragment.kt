/*
 * Confirms a vehicle plate with a one-time code, and fills the code in from an SMS where it can.
 * onCreate registers an SMS receiver on the host activity and starts SmsRetriever user consent.
 * The consent result comes back through onActivityResult, which copies four digits from the
 * message into the code field. onViewCreated wires the toolbar, code field and buttons, starts the
 * resend countdown, and observes the view model's loading flag and events. The receiver lives from
 * onCreate to onDestroy, while the timer is cancelled along with the view.
 */
package com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import app.ui.dialog.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

import unnamed.AddPlateOtpCallback
import unnamed.AddPlateOtpClickListener
import unnamed.ButtonClickHandler
import unnamed.CommonUtils
import unnamed.CoroutineUtils
import unnamed.FailureListener
import com.telnorio.ewano.databinding.FragmentAddPlateAuthenticationBinding as FragmentAddPlateOtpBinding
import unnamed.FragmentBroadcastReceiver
import unnamed.FragmentCountDownTimer
import unnamed.FunctionAdapter
import unnamed.ObserveEvents
import unnamed.TextChangeWatcher

@AndroidEntryPoint
class AddPlateOtpFragment : Hilt_AddPlateOtpFragment() {

    val binding by viewBinding(FragmentAddPlateOtpBinding::bind)
    private val tag = AddPlateOtpFragment::class.simpleName
    val viewModel: AddPlateOtpViewModel by viewModels()
    val navArgs: AddPlateOtpFragmentArgs by navArgs()
    var resendTimer: FragmentCountDownTimer? = null
    /**
     * onActivityResult reacts only to results that carry this request code, RESULT_OK and non-null
     * data.
     */
    private val SMS_REQUEST_CODE = 1002

    /**
     * Registered in onCreate and unregistered in onDestroy, so it outlives any single view of this
     * fragment.
     */
    lateinit var smsVerificationReceiver: FragmentBroadcastReceiver

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val code = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            val code2 = try {
                // four digits following ": " in the message
                val pattern = Pattern.compile(":\\s\\d\\d\\d\\d")
                val matcher = pattern.matcher(code)
                if (matcher.find()) {
                    // The match is a colon, one whitespace character and four digits, so dropping
                    // two characters leaves the digits: "Code: 4821" matches ": 4821" and gives
                    // "4821". Only the first match is used.
                    matcher.group().toString().substring(2)
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.toString()
                e.printStackTrace()
                ""
            }
            // When nothing matches, or matching throws, an empty string is written, which clears
            // anything already typed.
            binding.etOtpNumber.setText(code2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        smsVerificationReceiver = FragmentBroadcastReceiver(this, 7)

        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }

        // The overload that takes an export flag is used only when
        // CommonUtils.canUseReceiverFlags() is true.
        if (CommonUtils.canUseReceiverFlags()) {
            // SmsRetriever.SEND_PERMISSION limits broadcasts to senders that hold it, and
            // onReceive runs on this thread's looper, which the !! requires to exist.
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
                if (CommonUtils.shouldExportReceiver()) Context.RECEIVER_EXPORTED else Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
            )
        } else {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!)
            )
        }
        // A null sender means consent is asked for a message from any number.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
            .addOnSuccessListener(FunctionAdapter(3, AddPlateOtpCallback(this, 1)))
            .addOnFailureListener(FailureListener(this, 18))
        setScreenName(AddPlateOtpFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CommonUtils.hideKeyboard(this)
        // The timer is started in onViewCreated, so it ends with the view and each new view starts
        // its own.
        resendTimer?.cancel()
    }

    override fun onDestroy() {
        // The receiver was registered on the activity, so it is removed through the same activity.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        CommonUtils.hideKeyboard(this)
    }


    fun startResendTimer() {
        viewModel.isLoading.update(false)
        // Any running countdown is cancelled first so that only one is active, and the loading
        // flag is turned off.
        resendTimer?.cancel()
        resendTimer = FragmentCountDownTimer(4, this).apply { start() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleText.text = getString(R.string.authorization)
        binding.toolbar.backIcon.setOnClickListener(AddPlateOtpClickListener(this, 0))
        // Each literal "xxx" in the text becomes the phone number from the navigation arguments.
        binding.descriptionText.text =
            getString(R.string.authorization_verification_sheet).replace("xxx", navArgs.phoneNumber)

        BaseFragment.prepareButton(binding.confirmBtn)
        CommonUtils.showKeyboard(this)
        binding.etOtpNumber.requestFocus()
        startResendTimer()
        binding.etOtpNumber.addTextChangedListener(TextChangeWatcher(this, 6))
        binding.confirmBtn.setClickListener(
            ButtonClickHandler(
                21,
                this
            )
        )
        binding.resendButton.setOnClickListener(AddPlateOtpClickListener(this, 1))
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            FunctionAdapter(4, AddPlateOtpCallback(this, 0))
        )
        CoroutineUtils.launch(CommonUtils.lifecycleScopeOf(viewLifecycleOwner), null, 0, ObserveEvents(this, null), 3)
    }
}
