/*
 * Shows the payment details step of a card-to-card transfer and runs its one-time-code flow. It
 * reads the transfer from the navigation arguments, shows the destination, bank and amount, and
 * collects the password, CVV2 and expiration date into the view model. onCreate registers an
 * SMS-retrieved broadcast receiver with the activity, and onDestroy unregisters it. onViewCreated
 * restores any saved OTP countdown, wires the listeners, and collects view-model flows that switch
 * the timer button between Normal, Loading and Timer and show messages. A valid submission ends in
 * a confirmation bottom sheet, whose callback opens the invoice screen.
 */
package com.telnorio.ewano.ui.fragments.card_transfer

import navigation.CreditManagementNavigation

import app.cardtransfer.CardTextWatcher
import app.cardtransfer.observePdpLoadingTimer
import app.cardtransfer.CardTransferPDPFragmentArgs

import com.telnorio.ewano.databinding.FragmentCardTransferPdpBinding
import com.telnorio.ewano.databinding.LayoutTransferInfoBinding

import app.ui.callbacks.ButtonMode

import app.ui.dialog.AppDownloader
import app.ui.dialog.BackPressHandler
import common.CreditInfoCollector
import app.ui.dialog.RecyclerViewUtils.formatAmount as amountToWords
import app.ui.dialog.viewBinding

import helpers.formatAmount
import helpers.formatCardNumber
import app.helpers.hideKeyboardInFragment
import helpers.parseIntOrZero
import helpers.requiresExportedReceiver
import app.helpers.setDebouncedClickListener
import helpers.supportsReceiverFlags
import app.helpers.setViewEnabled as viewEnabled

import otp.OtpConfig

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH
import com.google.android.gms.auth.api.phone.SmsRetriever

import dagger.hilt.android.AndroidEntryPoint

import java.util.Objects

import kotlinx.coroutines.launch

/**
 * Hilt injects into this fragment through the annotation and the Hilt_ base class. The layout id
 * passed to that base lets the fragment inflate fragment_card_transfer_pdp itself, which the
 * viewBinding delegate then binds.
 */
@AndroidEntryPoint
class CardTransferPDPFragment :
    Hilt_CardTransferPDPFragment(R.layout.fragment_card_transfer_pdp) {

    /**
     * Scoped to this fragment. It holds the form values password, cvv2 and specialPass, which
     * validateAndSubmit and startSmsRetriever check, and the isOtpTimerRunning flag that onPause
     * reads.
     */
    val viewModel: CardTransferPDPFragmentVM by viewModels()
    /**
     * Bound from the fragment's view, so it is usable only between onViewCreated and
     * onDestroyView.
     */
    val binding: FragmentCardTransferPdpBinding by viewBinding(FragmentCardTransferPdpBinding::bind)

    /**
     * cardTransferModel here supplies the displayed data. An empty sourceCardId sends both flows
     * through addOriginBankCard instead of requestOtp or fetchAESKey.
     */
    private val navArgs: CardTransferPDPFragmentArgs by navArgs()

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started.
     */
    lateinit var smsConsentLauncher: ActivityResultLauncher<Intent>

    /**
     * Created in onCreate with this fragment and the argument 4. It is registered there with the
     * activity and unregistered in onDestroy, so those two calls must stay paired in these
     * callbacks.
     */
    lateinit var smsVerificationReceiver: CreditManagementNavigation

    /**
     * Registered in onViewCreated against the fragment lifecycle, and navigates up on back press.
     */
    private val backPressHandler = BackPressHandler()
    val logTag: String = "CardTransferPDPFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(logTag)

        smsConsentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

        }


        // Must exist before the registerReceiver call below, which receives it.
        smsVerificationReceiver = CreditManagementNavigation(this, 4)

        // The filter matches only the SMS Retriever SMS_RETRIEVED_ACTION.
        val intentFilter = IntentFilter()
        intentFilter.addAction(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)


        // Where supportsReceiverFlags holds, the flag overload is used: RECEIVER_EXPORTED when
        // requiresExportedReceiver holds, otherwise RECEIVER_VISIBLE_TO_INSTANT_APPS. In both
        // branches SEND_PERMISSION limits senders to holders of the SMS Retriever permission. The
        // Handler delivers onReceive on the looper of the thread calling onCreate, normally the
        // main thread, where myLooper is non-null.
        if (supportsReceiverFlags()) {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
                if (requiresExportedReceiver())
                    Context.RECEIVER_EXPORTED
                else Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
            )
        } else {

            // Same registration without the flags argument, for platforms where
            // supportsReceiverFlags is false.
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
            )

        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onDestroyView() {
        // The timer is cancelled before super so the binding is still reachable.
        binding.timerButton.cancelTimer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // onDestroy runs before the fragment detaches, so requireActivity still finds the activity
        // that registered the receiver.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    /**
     * Checks run in order and stop at the first failure: password under 3 characters, CVV2 under
     * 3, then a specialPass that is not exactly 7 characters. For example, a 2-character password
     * shows only the password message, even when CVV2 is also empty. The keyboard is hidden only
     * when every check passes. The month range is not checked here; only startSmsRetriever checks
     * it.
     */
    private fun validateAndSubmit() {
        if (viewModel.password.length < 3) {
            showMessage(getString(2132018782))
            return
        }
        if (viewModel.cvv2.length < 3) {
            showMessageWithIcon(2131231160, getString(2132018783))
            return
        }
        if (viewModel.specialPass.length != 7) {
            showMessage(getString(R.string.invalid_expiration_date))
            return
        }
        // When the view model allows an invoice request, requestTransferInvoice(true, false) runs
        // instead of the sendCardTransfer path.
        if (viewModel.canRequestInvoice()) {
            viewModel.requestTransferInvoice(true, false)
        } else {
            sendCardTransfer()
        }
        hideKeyboardInFragment()
    }

    /**
     * Enables or disables the inputs through AppDownloader.setInputsEnabled. In the last slot, the
     * timer button's root is passed only when the button is neither Loading nor Timer. Otherwise
     * infoIcon is passed a second time, so the timer button is not among the views passed.
     */
    fun updateInfoState(isActive: Boolean) {
        Objects.toString(binding.timerButton.getTimerButtonStyle())

        AppDownloader.setInputsEnabled(
            isActive,
            binding.cvv2InputEdittext.inputLayout,
            binding.cvv2InputEdittext.clearIcon,
            binding.passwordInputEdittext.inputLayout,
            binding.passwordInputEdittext.clearIcon,
            binding.infoLayout.infoIcon,
            if (binding.timerButton.getTimerButtonStyle() != ButtonMode.Loading && binding.timerButton.getTimerButtonStyle() != ButtonMode.Timer)
                binding.timerButton.binding.root as View
            else {
                binding.infoLayout.infoIcon
            }
        )
    }
    
    /**
     * Puts the timer button into Loading with the configured OTP time, starts SMS User Consent,
     * then checks the expiration date before asking for a code. The date must be 7 characters and
     * its last two must parse to a month in 1..12. For example, an ending of "07" gives 7 and
     * passes, while "00" or "13" sends the button back to Normal with the invalid-date message.
     */
    fun startSmsRetriever() {

        binding.timerButton.apply {
            setLbTimerValue(viewModel.settingsRepository.getTransferOtpTime(true).toInt())
            setButtonStyle(ButtonMode.Loading)
        }

        // A null sender lets consent match a message from any number. This call runs before the
        // date checks, whatever their outcome.
        SmsRetriever.getClient(requireActivity()).run {
            val task = startSmsUserConsent(null)
            task.addOnSuccessListener {
            }
            task.addOnFailureListener {
            }
        }



        if (viewModel.specialPass.length == 7) {
            val month = viewModel.specialPass.takeLast(2)
            val monthInt = parseIntOrZero(month)

            if (monthInt in 1..12) {
                // Without a source card id, the card is first added with addOriginBankCard(true).
                // sendCardTransfer makes the same call with false.
                if (navArgs.cardTransferModel.sourceCardId.isEmpty()) {
                    viewModel.addOriginBankCard(true)
                } else {
                    viewModel.requestOtp()
                }
            } else {
                binding.timerButton.setButtonStyle(ButtonMode.Normal)
                showMessage(getString(R.string.invalid_expiration_date))
            }
        } else {
            binding.timerButton.setButtonStyle(ButtonMode.Normal)
            showMessage(getString(R.string.invalid_expiration_date))
        }


    }

    /**
     * While a countdown runs, the remaining time is saved under the source card number together
     * with the pause time, so checkAndUpdateOtpTime can restore it in onViewCreated. A counter of
     * 0 or less falls back to the configured time. Any result outside 0..configured is stored as
     * 0. With a configured 120, a counter of 45 stores 45, 0 stores 120, and 150 stores 0.
     */
    override fun onPause() {
        if (viewModel.isOtpTimerRunning) {
            val waitMillisForNextRequest =
                viewModel.settingsRepository.getTransferOtpTime(true).toInt()
            val transferTime = binding.timerButton.lbCounterTimerValue
                .takeIf { it > 0 }
                ?: waitMillisForNextRequest.toLong()

            viewModel.saveBankCardOtpTimer(
                BankCardStoredObject(
                    bankCardNumber = viewModel.cardTransferModel.sourceCardNumber,
                    timerCount = transferTime.takeIf { it in 0..waitMillisForNextRequest.toLong() } ?: 0L,
                    exitOfPageTimeMS = System.currentTimeMillis(),
                    otpExpirationSeconds = OtpConfig.expirationSeconds()
                )
            )
        }

        // Saving happens before super so the binding and the timer counter are still read while
        // the view is alive.
        super.onPause()
    }

    /**
     * Without a source card id, the card is added first. Otherwise the AES key is fetched for it,
     * and a successAESMessage emission then opens the confirmation sheet.
     */
    fun sendCardTransfer() {
        if (navArgs.cardTransferModel.sourceCardId.isEmpty()) {
            viewModel.addOriginBankCard(false)
        } else {
            viewModel.fetchAESKey(viewModel.cardTransferModel.sourceCardId)
        }
    }

    /**
     * The sheet receives the model plus callbacks for going to the invoice and for dismissing. Its
     * tag must match the lookup in dismissBottomSheet.
     */
    fun showConfirmationSheet() {
        val modalBottomSheet =
            CardTransferPDPConfirmationBSH(viewModel.cardTransferModel, ::goToInvoicePage, ::dismissBottomSheet)
        modalBottomSheet.show(this@CardTransferPDPFragment.childFragmentManager, "CardTransferPDPConfirmationBSH")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the view model follow the view lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // Runs on every view creation, including on return from the back stack.
        viewModel.resetCardCreditInfoDialogState()

        // The view model keeps this model and the cards request time for its later requests.
        viewModel.cardTransferModel = navArgs.cardTransferModel
        viewModel.cardsRequestTime = navArgs.cardTransferModel.cardsRequestTime

        binding.let {
            it.destinationOwnerText.setText(navArgs.cardTransferModel.destinationCardNumberOwner)
            it.destinationCardNumberText.setText(
                formatCardNumber(
                    navArgs.cardTransferModel.destinationCardNumber
                )
            )
            // The bank name is looked up from the destination card number.
            it.bankNameText.setText(
                viewModel.getDestinationBankCardDatabaseInfo(navArgs.cardTransferModel.destinationCardNumber)
            )

            it.amountText.setText(
                formatAmount(
                    navArgs.cardTransferModel.amount
                )
            )

            // The RecyclerViewUtils.formatAmount alias writes the amount in words. It needs the
            // amount as a Long.
            it.amountInWordsText.setText(
                amountToWords(
                    requireContext(),
                    navArgs.cardTransferModel.amount.toLong()
                )
            )

            // A prefilled date is shown as "first/second" and normalized into specialPass, so the
            // length check passes without typing. The field is disabled further down in this case.
            if  (navArgs.cardTransferModel.expirationDate.first.isNotEmpty()) {

                it.expirationDateInputEdittext.setText(
                    "${navArgs.cardTransferModel.expirationDate.first}/${navArgs.cardTransferModel.expirationDate.second}"
                )

                viewModel.specialPass =
                    AppDownloader.normalizeExpirationDate(
                        "${navArgs.cardTransferModel.expirationDate.first}/${navArgs.cardTransferModel.expirationDate.second}"
                    )
            }

            // Without a prefilled date, the field is enabled and a tap on it starts the SMS flow.
            // The disable further down applies only when a date is prefilled.
            if (navArgs.cardTransferModel.expirationDate.first.isEmpty()) {
                it.expirationDateInputEdittext.apply {
                    textInput.viewEnabled(true)
                    inputLayout.viewEnabled(true)
                    setDebouncedClickListener {
                        startSmsRetriever()
                    }
                }


            }
        }



        // Returns the remaining countdown saved for this source card. When it is positive, the
        // Timer mode is restored with the button disabled, and isOtpTimerRunning is set so onPause
        // saves the countdown again.
        val otpTimer = viewModel.checkAndUpdateOtpTime(
            viewModel.cardTransferModel.sourceCardNumber
        )
        if (otpTimer > 0L) {
            viewModel.isOtpTimerRunning = true
            binding.timerButton.setLbTimerValue(otpTimer.toInt())
            binding.timerButton.setLbIsEnable(false)
            binding.timerButton.setButtonStyle(ButtonMode.Timer)
        } else {
            // No countdown to restore: the button shows the configured OTP time in Normal mode.
            binding.timerButton.setLbTimerValue(
                viewModel.settingsRepository.getTransferOtpTime(true).toInt()
            )
            binding.timerButton.setButtonStyle(ButtonMode.Normal)
        }

        if (navArgs.cardTransferModel.expirationDate.first.isNotEmpty()) {
            binding.expirationDateInputEdittext.textInput.viewEnabled(false)
            binding.expirationDateInputEdittext.inputLayout.viewEnabled(false)
        }
        // The text color is set whether or not the field is enabled.
        binding.expirationDateInputEdittext.textInput.setTextColor(
            ContextCompat.getColor(requireContext(), 2131099806)
        )

        // Fills the info banner text and shows its icon. The icon, the text and the close icon
        // share one color, and the icon's tint uses MULTIPLY mode.
        val infoLayout: LayoutTransferInfoBinding = binding.infoLayout
        val infoText = infoLayout.infoText as TextView
        infoText.setText(getString(2132017377))
        val infoIcon = infoLayout.infoIcon as ImageView
        infoIcon.visibility = View.VISIBLE
        infoIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), 2131100461),
            PorterDuff.Mode.MULTIPLY
        )
        infoIcon.setImageDrawable(requireContext().getDrawable(2131231159))
        val closeIcon = infoLayout.closeIcon as ImageView
        closeIcon.setOnClickListener {
        }
        infoText.setTextColor(ContextCompat.getColor(requireContext(), 2131100461))
        closeIcon.setColorFilter(ContextCompat.getColor(requireContext(), 2131100461))

        // Each input gets its own watcher with this fragment and a distinct index: 0 for CVV2, 1
        // for the expiration date, 2 for the password.
        binding.cvv2InputEdittext.textInput.addTextChangedListener(CardTextWatcher(this, 0))
        binding.expirationDateInputEdittext.textInput.addTextChangedListener(CardTextWatcher(this, 1))
        binding.passwordInputEdittext.textInput.addTextChangedListener(CardTextWatcher(this, 2))
        // A finished OTP timer resets the OTP state (app.cardtransfer PdpFragmentCallback 2).
        observePdpLoadingTimer(this)

        // This runs after the block above and sets the timer value back to the configured OTP
        // time, unless a countdown was just restored.
        if (otpTimer <= 0L) {
            binding.timerButton.setLbTimerValue(
                viewModel.settingsRepository.getTransferOtpTime(true).toInt()
            )
        }

        // Tapping the timer button runs the same flow as tapping an empty date field.
        binding.timerButton.setClickListener {
            startSmsRetriever()
        }


        binding.confirmButton.setClickListener {
            validateAndSubmit()
        }

        // Tied to the fragment lifecycle, not the view lifecycle.
        backPressHandler.register(requireActivity(), lifecycle) { findNavController().navigateUp() }

        CreditInfoCollector(this) {
        }

        // launchWhenStarted pauses collection below STARTED. Each showPasswordView value enables
        // or disables the inputs through updateInfoState.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showPasswordView.collect {
                updateInfoState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // true puts the button into Loading, false into Normal.
            viewModel.showLoading.collect {
                if (it) {
                    binding.timerButton.setButtonStyle(ButtonMode.Loading)
                } else {
                    binding.timerButton.setButtonStyle(ButtonMode.Normal)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.needReCaptcha.collect {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shouldEnableButtons.collect {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null message ends that emission early, so nothing is shown. The other message
            // collectors below follow the same pattern.
            viewModel.getKeyErrorMessage.collect {
                showMessage(it ?: return@collect)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Any emission opens the confirmation sheet; the emitted value is ignored.
            viewModel.successAESMessage.collect {
                showConfirmationSheet()
            }
        }

        // The card OTP request's states (the timer button's request, app.cardtransfer.FetchOtpCoroutine), as
        // PdpStateCollector's OTP branch shows them: a sent code starts the countdown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shebaFlow.collect { state ->
                when (state) {
                    is ResponseState.Success<*> -> {
                        binding.timerButton.setButtonStyle(ButtonMode.Timer)
                        showMessageWithIcon(R.drawable.ic_success, getString(R.string.s_sent_two_factor_auth_code))
                        // Setting this lets onPause save the countdown that the Timer mode just
                        // started.
                        viewModel.isOtpTimerRunning = true
                    }
                    is ResponseState.Error<*> -> {
                        binding.timerButton.setButtonStyle(ButtonMode.Normal)
                        // The button returns to Normal so the user can ask for a code again.
                        showLocalException(state.localException)
                    }
                    else -> binding.timerButton.setButtonStyle(ButtonMode.Loading)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.providingCardHasBeenFailed.collect {
                showMessage(it ?: return@collect)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.nullCreditSection.collect {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validateSpecialPass.collect {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.boundTableInfo.collect {}
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.automaticIsUserInfoFetched.collect {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.name1ErrorMessage.collect {
                showMessage(it ?: return@collect)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.name2ErrorMessage.collect {
                showMessage(it ?: return@collect)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.walletError.collect {
                showMessage(it ?: return@collect)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.walletMessage.collect {
                showMessage(it ?: return@collect)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.message.collect {
                showMessage(it ?: return@collect)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.collect {
                // The button is reset before the null check, so even a null error clears Loading.
                binding.timerButton.setButtonStyle(ButtonMode.Normal)
                showMessage(it ?: return@collect)
            }
        }
    }

    /**
     * Called from the confirmation sheet. It closes the sheet first, then navigates to the invoice
     * screen with the transfer result values.
     */
    private fun goToInvoicePage(
        isSuccessful: Boolean,
        referenceNumber: String,
        trackingNumber: String,
        transactionDate: String,
        description: String
    ) {
        dismissBottomSheet()

        findNavController().navigate(
            CardTransferPDPFragmentDirections.actionCardTransferPDPFragmentToCardTransferInvoiceFragment(
                isSuccessful,
                referenceNumber,
                trackingNumber,
                transactionDate,
                description
            )
        )
    }

    /**
     * The tag lookup with as? gives null when no sheet is showing, and then nothing is dismissed.
     */
    private fun dismissBottomSheet() {
        (childFragmentManager.findFragmentByTag("CardTransferPDPConfirmationBSH") as? DialogFragment)?.dismiss()
    }
}
