/*
 * Runs the credit activation screen: on view creation it underlines the two link labels, makes
 * part of the info label a link to the inquiry flow, starts reading the stored profile and wires
 * each button to navigation or to the activation action. The allRulesHasBeenRead navigation
 * argument decides the accept button's title and whether the checkbox row and contract text are
 * shown. Collectors in the view lifecycle scope then react to the view model: messages become
 * toasts, a navigation event opens the result screen and profile info fills the credit card
 * amount, while app.credit collectors handle the activation result and the stored profile.
 */
package com.telnorio.ewano.ui.fragments.credit.activation

import app.credit.MivaBexFragmentArgs
import app.credit.CollectorLauncher
import app.credit.ProfileCollector
import app.credit.MivaBexAction
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentMivaBexBinding
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class MivaBexFragment : Hilt_MivaBexFragment(R.layout.fragment_miva_bex) {
    val TAG = "MivaBexFragment"
    /**
     * Read from the navigation arguments, not from a view model; allRulesHasBeenRead is its only
     * field used here.
     */
    val sharedViewModel: MivaBexFragmentArgs by navArgs()
    val viewModel: MivaBexViewModel by viewModels()
    val binding by viewBinding(FragmentMivaBexBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("MivaBexFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textUnderline = SpannableString(binding.contractLinkTv.text) // contractLinkTv is the TextView
        // The span runs from 0 to the text's length, so the entire label is underlined; the rules
        // link below gets the same treatment.
        textUnderline.setSpan(UnderlineSpan(), 0, textUnderline.length, 0) // Apply underline
        binding.contractLinkTv.text = textUnderline // Update the TextView

        val textUnderLine = SpannableString(binding.rulesAndCaptionsLinkTv.text) // rulesAndCaptionsLinkTv is the TextView
        textUnderLine.setSpan(UnderlineSpan(), 0, textUnderLine.length, 0) // Apply underline
        binding.rulesAndCaptionsLinkTv.text = textUnderLine // Update the TextView


        // makes the "99976" part of the label clickable
        try {
            var string =   binding.label.text.toString()

            var text = SpannableString(binding.label.text)
            val clickable = object : ClickableSpan(){
                override fun onClick(widget: View) {
                    // Tapping the span opens the inquiry flow as an activating source with
                    // auto-register shown.
                    findNavController().navigate(
                        SplashFragmentDirections.actionSplashFragmentToInquiryFragmentInLogin(
                            source = CardOnboardingType.ACTIVATING.value,
                            showAutoRegister = true)
                    )
                }
                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the clickable part free of the default link underline.
                    ds.isUnderlineText = false
                }

            }

            // If the label does not contain the text, indexOf returns -1 and setSpan throws; the
            // empty catch then leaves the label as plain, unclickable text.
            var startIndex = string.indexOf("99976")
            text.setSpan(clickable, startIndex, startIndex + "99976".length, 0)

            binding.label.text = text
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.label.movementMethod = LinkMovementMethod.getInstance()

        }catch (ex : Exception){

        }


        // Starts reading the stored profile now (MivaBexViewModel.getProfileFromLocalDb).
        viewModel.getProfileFromLocalDb()
        // Opens top-up with fixed arguments: fromEwano and showAutoMahan true, the rest null or
        // false.
        binding.cyborg.setOnClickListener {

            findNavController().navigate(
                MivaBexFragmentDirections.actionNavCreditFragmentToTopUpFragment(
                    selectedTopUp = null,
                    fromEwano = true,
                    showRegisterInMahan = false,
                    plastic = false,
                    showAutoMahan = true,
                    mahanCode = null,
                    registerPlacement = false
                )
            )
        }


        binding.finglishToolbar.backView.setDebouncedClickListener {
            findNavController().popBackStack()
        }

        binding.btnAccept.setClickListener {
            // Rules read: sends the activation (app.credit.MivaBexAction 1), whose result
            // app.credit.CollectorLauncher shows; otherwise opens the contract first.
            MivaBexAction(this@MivaBexFragment, 1)()
        }
        viewLifecycleOwner.lifecycleScope.launch { CollectorLauncher(this@MivaBexFragment)(this) }
        // The stored profile that getProfileFromLocalDb reads is shown by app.credit.ProfileCollector.
        viewLifecycleOwner.lifecycleScope.launch { ProfileCollector(this@MivaBexFragment)(this) }

        // Only hides the consent section; it does not leave the screen.
        binding.finglishToolbar.cancelBtn.setDebouncedClickListener {
            binding.consentParent.visibility = View.GONE
        }

        // The rules and contract links pass the same title and isFromTopUp flag but lead to
        // different destinations.
        binding.rulesAndCaptionsLinkTv.setDebouncedClickListener {
            findNavController().navigate(
                MivaBexFragmentDirections.actionMivaBexFragmentToRulesFragment(
                    title = "قوانین  و توافقنامه", isFromTopUp = true
                )
            )
        }

        binding.contractLinkTv.setDebouncedClickListener {
            findNavController().navigate(
                MivaBexFragmentDirections.actionMivaBexFragmentToContractFragment(
                    title = "قوانین  و توافقنامه", isFromTopUp = true
                )
            )
        }

        // No address yet: the register address row opens the map (app.qrscanner.ClickDispatcher 13).
        binding.tvRegisterAddress.setOnClickListener(app.qrscanner.ClickDispatcher(this, 13))

        // Navigates to a fresh instance of this same screen.
        binding.tvEditInformation.setDebouncedClickListener {
            findNavController().navigate(
                MivaBexFragmentDirections.actionMivaBexFragmentSelf()
            )
        }

        binding.finglishToolbar.titleText.text = getString(R.string.credit_activation_screen_title)

        // With all rules read the button says accept; otherwise its title invites activating, and
        // the checkbox row and contract text below stay hidden.
        if(sharedViewModel.allRulesHasBeenRead){
            binding.btnAccept.setLbTitle(getString(R.string.accept))
        }else{
            binding.btnAccept.setLbTitle(getString(R.string.and_activating))
        }

        binding.layoutCheckBox.setVisibility(if(sharedViewModel.allRulesHasBeenRead)View.VISIBLE else View.GONE)
        binding.contractTv.setVisibility(if(sharedViewModel.allRulesHasBeenRead.not())View.GONE else View.VISIBLE)
        if(sharedViewModel.allRulesHasBeenRead){
            // Posted so the focus clearing runs after the view's pending layout work rather than
            // immediately.
            binding.root.post {
                binding.root.clearChildrenFocus()
            }
            binding.root.isFillViewport = true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.message.collect {
                // Other message types are ignored by this collector.
                if (it is MivaBexActionsMessage.ShowToast) {
                    showToast(it.text)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigation.collect {
                if (it is MivaBexNavigationState.OpenNextFragment) {
                    findNavController().navigate(
                        MivaBexFragmentDirections.actionMivaBexFragmentToMivaBexResultFragment()
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // profileInfo is a StateFlow, so its current value, initially the default entity, is
            // shown at once and each later change replaces it.
            viewModel.profileInfo.collect {
                with(it){
                    binding.cardCredit.setValue(this.amount.toCurrency())
                }
            }
        }

    }
}
