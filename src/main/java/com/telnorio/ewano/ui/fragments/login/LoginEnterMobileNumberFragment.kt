/*
 * Shows the phone-number step of login. It builds the terms text with one tappable part and keeps
 * the number typed into the custom layout in the fragment's phoneNumber field. A button tap copies
 * that field into the view model's phoneNumber flow. The four collectors started at the end of
 * onViewCreated respond to the view model's flows. Because they run in the view lifecycle scope,
 * they stop when the view is destroyed and start again when the view is recreated.
 */
package com.telnorio.ewano.ui.fragments.login

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.android.material.transition.MaterialSharedAxis

import dagger.hilt.android.AndroidEntryPoint

import com.telnorio.ewano.databinding.FragmentLoginEnterMobileNumberBinding

import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding

import app.helpers.hideKeyboardInFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.login.otp.LinkClickSpan
import app.login.otp.LoginMobileNumberInputCollector
import app.login.otp.LoginMobileNumberNavigationCollector
import app.login.otp.LoginMobileNumberResultCollector
import app.login.otp.LoginMobileNumberStateCollector

@AndroidEntryPoint
class LoginEnterMobileNumberFragment :
    Hilt_LoginEnterMobileNumberFragment(R.layout.fragment_login_enter_mobile_number) {

    val TAG = LoginEnterMobileNumberFragment::class.java.simpleName
    val binding by viewBinding(FragmentLoginEnterMobileNumberBinding::bind)
    val viewModel: LoginEnterMobileNumberFragmentViewModel by viewModels()

    /**
     * Holds the latest number that layout.phoneNumberLiveData emitted; it stays empty until the
     * first emission, so a tap before any input publishes an empty string.
     */
    var phoneNumber = ""
    val defaultValue = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides along the X axis, forward when the screen enters and backward when it is popped.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        trackScreen(LoginEnterMobileNumberFragment::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboardInFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            BindingDelegateAction(this@LoginEnterMobileNumberFragment) { }

            layout.requestFocus()
            layout.hasFocus()
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                viewModel.sharedUseCase.configurationEntity.collect {

                }
            }

            val termsText = getString(R.string.terms_of_use_general)

            val clickableSpan1 = LinkClickSpan(this@LoginEnterMobileNumberFragment, 0)

            // The part must occur inside the full terms text; otherwise indexOf gives -1 and
            // setSpan rejects the negative start. For example, a part 12 characters long found at
            // index 10 makes the span cover 10 up to 22, exclusive.
            val startIndex1 = termsText.indexOf(getString(R.string.terms_of_use_text_part1))
            val endIndex1 =
                getString(R.string.terms_of_use_text_part1).length + startIndex1

            val spannableString = SpannableString(termsText)
            spannableString.setSpan(
                clickableSpan1,
                startIndex1,
                endIndex1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            termText.apply {
                text = spannableString
                // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
                // highlight hides the selection colour that a tap would otherwise paint.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }

            termCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->

            }

            layout.phoneNumberLiveData.observe(viewLifecycleOwner) { number ->
                phoneNumber = number
                // Every new number, including an emptied field, sets the button enabled again.
                viewModel.isButtonEnabled.value = true
            }

            // The number is published only on tap, so edits made after a tap reach the view model
            // only on the next tap.
            button.setClickListener { viewModel.phoneNumber.value = phoneNumber }

        }

        // The first request's states, then the OTP request's states (which navigate on success),
        // the entered number and the button state, each through its own collector.
        viewLifecycleOwner.lifecycleScope.launch { LoginMobileNumberResultCollector(this@LoginEnterMobileNumberFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { LoginMobileNumberNavigationCollector(this@LoginEnterMobileNumberFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { LoginMobileNumberInputCollector(this@LoginEnterMobileNumberFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { LoginMobileNumberStateCollector(this@LoginEnterMobileNumberFragment)() }
        viewModel.walletBalanceRemoteLocalOrInMemoryUseCaseImp.clearBalanceInstance()

    }

}
