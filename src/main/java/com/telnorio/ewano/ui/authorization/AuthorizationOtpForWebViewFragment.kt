package com.telnorio.ewano.ui.authorization

import otp.authorization.ObserveOtpSecondaryStateLambda
import otp.authorization.ObserveOtpStateLambda
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.creditTransfer.DispatchingTextWatcher
import app.creditTransfer.OtpCountDownTimer
import app.ui.dialog.viewBinding
import app.helpers.showKeyboardInFragmentActivity
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM
import kotlinx.coroutines.launch
import otp.authorization.OtpBindingFunction
import otp.authorization.OtpSubmitAction

class AuthorizationOtpForWebViewFragment : Hilt_AuthorizationOtpForWebViewFragment(R.layout.form_screen) {
    init {
        showBottomNavigation = false
    }

    /**
     * Tag is the simple class name, so renaming the class changes the tag.
     */
    val tag2 = AuthorizationOtpForWebViewFragment::class.simpleName
    val binding by viewBinding(OtpBindingFunction.INSTANCE)
    var timer: OtpCountDownTimer? = null
    val viewModel by viewModels<AuthenticationOtpFragmentVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("AuthorizationOtpForWebViewFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel the countdown with the view so it does not touch the binding after the view is
        // destroyed.
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showKeyboardInFragmentActivity()
        binding.etOtpNumber.requestFocus()
        binding.toolbar.titleText.text = getString(R.string.IdentityVerification)
        viewModel.canResend.value = false
        // Any earlier timer is cancelled before a new one is made, so only one countdown runs at a
        // time.
        timer?.cancel()
        timer = OtpCountDownTimer(2, this).apply {
            start() // Start the countdown when created
        }
        // Watcher is built with this fragment and 3; the same pair goes to the timer as (2, this)
        // above.
        binding.etOtpNumber.addTextChangedListener(DispatchingTextWatcher(this, 3))
        binding.submitButton.setClickListener {
            OtpSubmitAction(this, 0)()
        }
        // This listener is replaced as soon as the canResend observer first fires; the
        // replacement also checks the flag and restarts the timer before resending.
        binding.subtitleText.setOnClickListener {
            if (viewModel.canResend.value == true) {
                timer?.cancel() // Reset if already started
                timer = OtpCountDownTimer(2, this).apply {
                    start() // Start the countdown when created
                }
                resendOtp()
            }
        }
        //observing resend flag to handle the timer text view
        viewModel.canResend.observe(viewLifecycleOwner, Observer {
            // show resend button in the follow code
            binding.subtitleText.isVisible = it
            // The six-character limit is set again on every canResend change, not only once.
            binding.etOtpNumber.filters = arrayOf(InputFilter.LengthFilter(6))
            // Resend enabled: highlighted link, countdown hidden. Disabled: countdown shown, link
            // greyed.
            if (it) {
                binding.subtitleText.setStyle(R.style.Field_Highlight_Regular)
                binding.timerTextView.isVisible = false
            } else {
                binding.timerTextView.isVisible = true
                binding.subtitleText.setStyle(R.style.Field_Highlight_Regular_Inactive)
            }
            binding.subtitleText.setOnClickListener {
                if (viewModel.canResend.value == true) {
                    viewModel.canResend.value = false
                    timer?.cancel() // Reset if already started
                    timer = OtpCountDownTimer(2, this).apply {
                        start() // Start the countdown when created
                    }
                    resendOtp()
                }
            }
        })
        // The code check's states (success goes back) and the resend request's states (errors
        // are shown), each through its own collector.
        viewLifecycleOwner.lifecycleScope.launch { ObserveOtpStateLambda(this@AuthorizationOtpForWebViewFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { ObserveOtpSecondaryStateLambda(this@AuthorizationOtpForWebViewFragment)(this) }
    }

    /** Puts a text appearance style on the resend link. */
    private fun TextView.setStyle(styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)
}
