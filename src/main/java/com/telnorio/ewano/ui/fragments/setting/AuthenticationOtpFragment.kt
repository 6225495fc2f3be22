/*
 * Runs the screen where the user types a one-time code. In onCreate it registers a receiver for
 * the SMS Retriever broadcast and starts SMS user consent through Play services. The consent
 * task's success and failure, and the consent activity's result, go to the Otp handler classes. In
 * onViewCreated it sets up the toolbar and input, starts a countdown while resend is off, and
 * wires typing, submit and resend taps. It then observes the view model's LiveData and starts
 * three collectors tied to the view lifecycle. The receiver is registered in onCreate and
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.telnorio.ewano.ui.fragments.setting

import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.databinding.FragmentAuthenticationOtpBinding
import platform.SmsRetrieverReceiver
import androidx.fragment.app.createViewModelLazy
import com.telnorio.ewano.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch as launchCoroutine
import dagger.hilt.android.AndroidEntryPoint
import factories.FragmentOwnerFunction
import app.helpers.isAndroid13OrAbove
import app.helpers.isAndroidOreoOrAbove
import app.helpers.showKeyboardInFragmentActivity
import app.creditTransfer.DispatchingTextWatcher
import app.creditTransfer.ObserverFunctionAdapter
import app.creditTransfer.OtpCountDownTimer
import app.creditTransfer.SwitchObserver
import androidx.navigation.NavArgsLazy
import producers.OwnerFunction
import app.session.AuthenticationOtpFragmentArgs
import app.session.FragmentBindingReference
import app.session.OtpClickListener
import app.session.OtpCodeCollector
import app.session.OtpErrorCollector
import app.session.OtpFragmentAction
import app.session.OtpResponseStateHandler
import app.session.OtpSmsResultListener
import app.session.OtpStateCollector
import stores.OwnerLazyFunction
import app.ui.CallbackDispatcher
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class AuthenticationOtpFragment : Hilt_AuthenticationOtpFragment(R.layout.fragment_authentication_otp) {
/**
 * Runs before any lifecycle callback, so the inherited flag is already false when the base class
 * sees the first callback.
 */
init {
baseFlagEnabled = false
}
val className: String? = AuthenticationOtpFragment::class.simpleName
val binding: FragmentAuthenticationOtpBinding by viewBinding(FragmentBindingReference.instance)
/**
 * The three factory arguments share one ownerLazy, so the store, the extras and the factory all
 * come from the same owner; LazyThreadSafetyMode.NONE skips locking, so first access must happen
 * on a single thread.
 */
val viewModel: AuthenticationOtpFragmentVM by run {
val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerFunction(OtpFragmentAction(this, 2), 14))
createViewModelLazy(AuthenticationOtpFragmentVM::class, OwnerLazyFunction(ownerLazy, 2), OwnerLazyFunction(ownerLazy, 3), FragmentOwnerFunction(17, this, ownerLazy))
}
/**
 * The arguments are parsed from the Bundle given by OtpFragmentAction(this, 1) on first access,
 * not at construction.
 */
val args by NavArgsLazy(AuthenticationOtpFragmentArgs::class) { OtpFragmentAction(this, 1).invoke() as Bundle }
/**
 * Holds at most one timer: onViewCreated cancels any old one before starting a new one, and
 * onDestroy cancels the last.
 */
var otpTimer: OtpCountDownTimer? = null
lateinit var smsVerificationReceiver: SmsRetrieverReceiver
lateinit var consentLauncher: ActivityResultLauncher<Intent>
override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
// registerForActivityResult must be called before the fragment reaches STARTED, which is why this
// runs in onCreate rather than when the consent intent arrives.
consentLauncher =
registerForActivityResult(
ActivityResultContracts.StartActivityForResult(), OtpSmsResultListener(this)
)
smsVerificationReceiver = SmsRetrieverReceiver(this, 8)
val intentFilter = IntentFilter()
intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
// On Oreo and above, registration uses the overload that takes a flags value, picked by an Android
// 13 check. Both branches require SmsRetriever.SEND_PERMISSION from the sender. Both deliver on
// the current looper's Handler, which onCreate's thread supplies.
if (isAndroidOreoOrAbove()) {
requireContext().registerReceiver(
smsVerificationReceiver,
intentFilter,
SmsRetriever.SEND_PERMISSION,
Handler(Looper.myLooper()!!),
if (isAndroid13OrAbove()) 2 else 1
)
} else {
requireContext().registerReceiver(
smsVerificationReceiver,
intentFilter,
SmsRetriever.SEND_PERMISSION,
Handler(Looper.myLooper()!!)
)
}
// A null sender lets consent consider messages from any sender.
val consentTask = SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
consentTask.addOnSuccessListener(CallbackDispatcher(OtpResponseStateHandler(this, 1), 20))
consentTask.addOnFailureListener(OtpSmsResultListener(this))
trackScreen("AuthenticationOtpFragment")
}
/**
 * Undoes the onCreate registration and stops any countdown, so neither outlives the fragment.
 */
override fun onDestroy() {
requireContext().unregisterReceiver(smsVerificationReceiver)
super.onDestroy()
otpTimer?.cancel()
}
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)
binding.animationView.setAnimation(R.raw.passowrd_otp_lock)
binding.toolbar.titleText.setText(getString(R.string.text_authentication))
binding.toolbar.backView.setOnClickListener(OtpClickListener(this, 0))
showKeyboardInFragmentActivity()
binding.etOtpNumber.requestFocus()
binding.toolbar.titleText.setText(getString(2132017255))
// Resend is switched off before the new countdown starts, and the canResend observer below reacts
// to each later change.
viewModel.canResend.value = false
otpTimer?.cancel()
val timer = OtpCountDownTimer(4, this)
otpTimer = timer
timer.start()
// Typing, submit and subtitle taps are wired only after the timer exists, so their handlers can
// rely on otpTimer being set.
binding.etOtpNumber.addTextChangedListener(DispatchingTextWatcher(this, 7))
binding.submitButton.setClickListener(OtpFragmentAction(this, 0))
binding.subtitleText.setOnClickListener(OtpClickListener(this, 1))
viewModel.canResend.observe(viewLifecycleOwner, SwitchObserver(10, this))
viewModel.dialogLiveData.observe(
viewLifecycleOwner,
ObserverFunctionAdapter(OtpResponseStateHandler(this, 0))
)
// All three collectors run in the view lifecycle scope, so they are cancelled when the view is
// destroyed and never touch a stale binding.
viewLifecycleOwner.lifecycleScope.launchCoroutine(block = OtpCodeCollector(this))
viewLifecycleOwner.lifecycleScope.launchCoroutine(block = OtpStateCollector(this))
viewLifecycleOwner.lifecycleScope.launchCoroutine(block = OtpErrorCollector(this))
}
}
