/*
 * Shows a screen with two tappable document links, two switches that enable an action button, and
 * a close button. Taps never act directly: each one emits into a ResultViewModel flow, and
 * collectors launched in the view lifecycle scope turn those events into navigation, dialogs,
 * toasts and the button's loading state. Document loading and the activation run in viewModelScope
 * on the IO dispatcher, so they are not cancelled with the view. Errors reach the user through
 * combinedState, which pairs the latest next step with the latest error.
 */
package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.prilera.activation.ResultContractLoader
import app.prilera.activation.loadPrileRaTerms
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCloseCreditResultUserBinding
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class ResultFragment : Hilt_ResultFragment(R.layout.fragment_close_credit_result_user) {

    val binding by viewBinding(FragmentCloseCreditResultUserBinding::bind)

    val viewModel: ResultViewModel by viewModels()

    /** The day and the flag last picked in the day picker (ClickDispatcher kind 25 stores them under these names). */
    var provinceId = 0
    var cityId = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // combinedState emits only after both nextStepEvents and errorEvents have emitted at least
        // once, so no error is shown until a next step exists as well; null or blank errors are
        // skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.combinedState.collect { (_, error) ->
                if (!error.isNullOrBlank()) showError(error)
            }
        }

        val firstLinkText = SpannableString(getString(R.string.txt_close_credit_result_about_finalized))
        firstLinkText.setSpan(UnderlineSpan(), 0, firstLinkText.length, 0)
        // updateDrawState does not call the superclass, so ClickableSpan's default link colour and
        // underline are never applied; the UnderlineSpan above supplies the underline, and bgColor
        // 0 keeps the background transparent.
        val firstLinkSpan = object : ClickableSpan() {

            override fun onClick(
                textView: View,
            ) {
                // This shared flow has no replay or buffer, so emit suspends until the dialog
                // collector below has taken the event; with no collector the tap is dropped.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.dialogEvents.emit(ActivationDialog.Contract) }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = 0
            }
        }
        firstLinkText.setSpan(firstLinkSpan, 0, firstLinkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.firstLinkText.text = firstLinkText
        // LinkMovementMethod passes taps on the text to the ClickableSpan, and onClick never fires
        // without it; the transparent highlight colour hides the pressed-link highlight.
        binding.firstLinkText.movementMethod = LinkMovementMethod.getInstance()
        binding.firstLinkText.highlightColor = Color.TRANSPARENT

        val secondLinkText = SpannableString(getString(R.string.txt_about_privacy_policy))
        secondLinkText.setSpan(UnderlineSpan(), 0, secondLinkText.length, 0)
        // Same setup as the first link, but a tap asks for the privacy document instead of the
        // contract.
        val secondLinkSpan = object : ClickableSpan() {

            override fun onClick(
                textView: View,
            ) {
                viewLifecycleOwner.lifecycleScope.launch { viewModel.dialogEvents.emit(ActivationDialog.PrivacyPolicy) }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = 0
            }
        }
        secondLinkText.setSpan(secondLinkSpan, 0, secondLinkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.secondLinkText.text = secondLinkText
        binding.secondLinkText.movementMethod = LinkMovementMethod.getInstance()
        binding.secondLinkText.highlightColor = Color.TRANSPARENT

        binding.closeButton.setOnClickListener {
            // emit waits for the navigation collector below, as this flow has no buffer.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.navigationEvents.emit(ActivationNavigation.GoBack) }
        }

        // the action button is only usable once both switches are on
        binding.firstSwitch.setOnCheckedChangeListener { _, _ ->
            binding.actionButton.isEnabled = binding.firstSwitch.isChecked && binding.secondSwitch.isChecked
        }

        binding.secondSwitch.setOnCheckedChangeListener { _, _ ->
            binding.actionButton.isEnabled = binding.firstSwitch.isChecked && binding.secondSwitch.isChecked
        }

        // tryEmit does not suspend, so it can be called straight from the listener; because
        // nextStepEvents replays its last value, the collector further down gets ConfirmActivation
        // and turns the button's loading state on.
        binding.actionButton.setClickListener {
            viewModel.nextStepEvents.tryEmit(NextStepResult.ConfirmActivation)
            // The confirmed activation is sent (app.prilera.activation.ResultContractActivator); once done it goes home.
            viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) { app.prilera.activation.ResultContractActivator(viewModel)() }
        }

        // The user's name and credit score on the consent (app.prilera.activation.ResultFragmentLifecycleCollector).
        viewLifecycleOwner.lifecycleScope.launch { app.prilera.activation.ResultFragmentLifecycleCollector(this@ResultFragment)() }
        // Three collectors drive the same loading state: resultEvents, the latest next step, and
        // any non-null error. Whichever of them emits last decides what the button shows.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultEventsFlow.collect {
                binding.actionButton.setLoading(it)
            }
        }
        // navigationEvents keeps no replay, so a GoBack or GoToHome emitted while this view is not
        // collecting is lost.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEventsFlow.collect {
                when (it) {
                    is ActivationNavigation.GoBack -> goBack()
                    is ActivationNavigation.GoToHome -> goToHome()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialogEventsFlow.collect {
                showContact(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toastEventsFlow.collect {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
        // With a replay of one, a recreated view gets its loading state back from the last step;
        // null or any other step turns loading off.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.nextStepEvents.collect {
                binding.actionButton.setLoading(it is NextStepResult.ConfirmActivation)
            }
        }
        // A null error leaves the loading state as it is, so emitting null clears the error
        // without stopping a running spinner.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvents.collect {
                if (it != null) binding.actionButton.setLoading(false)
            }
        }
    }

    private fun showError(error: String) = showMessage(error)

    private fun goBack() = navigateBack()

    /**
     * ActionOnlyNavDirections carries only the action id and passes no arguments.
     */
    private fun goToHome() = navigate(ActionOnlyNavDirections(R.id.action_to_homeFragment))

    /** Asks for the text of the chosen document: the contract or the privacy terms. */
    private fun showContact(dialog: ActivationDialog) {
        // Runs in viewModelScope on the IO dispatcher, so a load started by a tap keeps going even
        // if the view is destroyed.
        viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
            when (dialog) {
                is ActivationDialog.Contract -> ResultContractLoader(viewModel)()
                is ActivationDialog.PrivacyPolicy -> viewModel.loadPrileRaTerms()
            }
        }
    }
}
