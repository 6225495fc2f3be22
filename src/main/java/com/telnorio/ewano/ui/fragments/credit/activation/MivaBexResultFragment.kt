/*
 * Shows the success screen after credit activation: the back button is hidden and the title
 * reports success, leaving the confirm button, which navigates to home, as the on-screen way
 * forward. As on the activation screen, part of the label becomes a link to the inquiry flow,
 * built the same way with the same silent fallback.
 */
package com.telnorio.ewano.ui.fragments.credit.activation

import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import app.credit.MivaBexResultBinder
import app.helpers.setDebouncedClickListener
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class MivaBexResultFragment : Hilt_MivaBexResultFragment(R.layout.fragment_miva_bex_result) {
    /**
     * Bound through MivaBexResultBinder.BIND, whose result exposes headerBinding, labelText and
     * confirmBtn.
     */
    private val binding by viewBinding(MivaBexResultBinder.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("MivaBexResultFragment")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerBinding.backView.visibility = View.GONE
        binding.headerBinding.titleText.text = getString(R.string.msg_successfully_activated_credit)

        // makes the "99976" part of the label clickable
        try {
            var string =   binding.labelText.text.toString()

            var text = SpannableString(binding.labelText.text)
            val clickable = object : ClickableSpan(){
                override fun onClick(widget: View) {
                    findNavController().navigate(
                        SplashFragmentDirections.actionSplashFragmentToInquiryFragmentInLogin(
                            source = CardOnboardingType.ACTIVATING.value,
                            showAutoRegister = true)
                    )
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

            }

            // A missing text gives -1, making setSpan throw; the catch then leaves labelText
            // unlinked.
            var startIndex = string.indexOf("99976")
            text.setSpan(clickable, startIndex, startIndex + "99976".length, 0)

            binding.labelText.text = text
            // Needed for the ClickableSpan to receive taps.
            binding.labelText.movementMethod = LinkMovementMethod.getInstance()

        }catch (ex : Exception){

        }

        // Navigates forward to home rather than popping back to the activation screen.
        binding.confirmBtn.setDebouncedClickListener {
            findNavController().navigate(
                MivaBexResultFragmentDirections.actionMivaBexResultFragmentToHomeFragment()
            )
        }
    }
}
