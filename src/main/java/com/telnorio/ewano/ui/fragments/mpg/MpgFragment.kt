/*
 * Runs a card payment screen: the user types a bank card or picks a saved one, asks for an OTP,
 * enters the dynamic password and pays the amount passed in the navigation arguments. UI events
 * reach the fragment through listener objects chosen by a kind number, and view-lifecycle
 * collectors carry the MpgViewModel results back. Both requestOtp and pay first compare the key's
 * age with the remote expiry time. If the key is stale they call fetchKey with their own request
 * type, and clearOtp or clearPay runs the action again once a fresh key arrives. The SMS receiver
 * spans onCreate to onDestroy, and the OTP countdown is saved in onStop and restored per card
 * through checkOtpTimer.
 */
package com.telnorio.ewano.ui.fragments.mpg

import platform.SmsRetrieverReceiver
import app.mpg.addNewCardCoroutine
import app.mpg.BankCardTimerSaver
import app.mpg.collectMpgStatesOnStart
import app.mpg.EditorActionListener
import app.mpg.MpgClickListener
import app.mpg.MpgEventFunction
import app.mpg.MpgFragmentArgs
import app.mpg.MpgResetFunction as MpgFragmentCallback
import app.mpg.MpgRequestType
import app.mpg.ActionToInvoiceFragment
import app.mpg.EditTextWatcher
import app.mpg.MpgUpdateOriginCardCoroutine
import app.mpg.observeMpgResponsesOnStart
import app.mpg.OriginBankCardsLoader
import app.mpg.OtpRequester
import app.mpg.FragmentStateCollector
import app.mpg.MpgLaunchCoroutine
import app.mpg.MpgTFlowCollector
import app.mpg.MpgVLifecycleLauncher
import app.mpg.MpgXLifecycleLauncher
import app.mpg.SmsOtpReceiver
import app.mpg.emitMpgFlagFlow
import crypto.NavControllerHelper
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentMpgBinding
import app.helpers.formatPersianNumber
import app.helpers.hasExportFlagRequirement
import app.helpers.hasReceiverFlagsApi
import app.helpers.hideKeyboardInFragment
import app.helpers.setOnBackPressedCallback
import helpers.classNameDecapitalized as toTag
import kotlinx.coroutines.launch
import app.ui.callbacks.ButtonMode
import app.ui.dialog.breakPriceIntoChunks
import app.ui.dialog.IranValidationUtils
import app.ui.dialog.viewBinding
import date.TimeStampProvider.now as generateId

@AndroidEntryPoint
class MpgFragment : Hilt_MpgFragment(R.layout.fragment_mpg) {
    private val tag: String = "MpgFragment"
    val logTag: String get() = tag

    val binding: FragmentMpgBinding by viewBinding(FragmentMpgBinding::bind)
    val viewModel: MpgViewModel by viewModels()
    /**
     * Supplies amount, serviceName and fromIncreaseWallet, which onViewCreated and
     * goToDefaultFragment read.
     */
    val args: MpgFragmentArgs by navArgs()

    /**
     * Assigned in onCreate, because activity result launchers must be registered before the
     * fragment is started.
     */
    lateinit var smsConsentLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned in onCreate and unregistered from the same activity in onDestroy, so it spans the
     * fragment's whole life, not just its view.
     */
    lateinit var smsVerificationReceiver: SmsRetrieverReceiver

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Results of the consent intent are handed to SmsOtpReceiver.
        smsConsentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SmsOtpReceiver(this)
        )

        smsVerificationReceiver = SmsRetrieverReceiver(this, 3)
        // Only SMS_RETRIEVED_ACTION is accepted, and only from broadcasters holding
        // SmsRetriever.SEND_PERMISSION.
        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        // Where receiver flags apply, the export flag is RECEIVER_EXPORTED when
        // hasExportFlagRequirement is true, otherwise RECEIVER_VISIBLE_TO_INSTANT_APPS. onReceive
        // runs on the looper of the calling thread, and the !! throws on a thread without a
        // looper.
        if (hasReceiverFlagsApi()) {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
                if (hasExportFlagRequirement()) Context.RECEIVER_EXPORTED else Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
            )
        } else {
            // Older platforms take no flags argument.
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!)
            )
        }
    }

    /**
     * Cancels the countdown before the view and its binding go away, so no tick touches a released
     * view.
     */
    override fun onDestroyView() {
        binding.btnMpgEmitOtp.cancelTimer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Every launch here uses viewLifecycleOwner, so these collectors end in onDestroyView and
        // restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch { collectMpgStatesOnStart() }
        // The card fields' check enables the pay button (updateState, collected above) while the screen is started.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.isInputValid.collect { updateState(it) } } }
        // Watcher kinds 0 to 3 cover card number, expiry year, expiry month and CVV. The year and
        // month fields get a second watcher, kinds 4 and 5, further down.
        binding.bankCardInput.textInput.addTextChangedListener(EditTextWatcher(this, 0))
        binding.tvCardExpireDateYear.textInput.addTextChangedListener(EditTextWatcher(this, 1))
        binding.tvCardExpireDateMonth.textInput.addTextChangedListener(EditTextWatcher(this, 2))
        binding.etCvv.textInput.addTextChangedListener(EditTextWatcher(this, 3))
        viewLifecycleOwner.lifecycleScope.launch { observeMpgResponsesOnStart() }
        // The card input's own published card number is handled by event kind 2.
        binding.bankCardInput.bankCardLiveData.observe(viewLifecycleOwner, MpgEventFunction(this, 2))
        viewLifecycleOwner.lifecycleScope.launch(block = OriginBankCardsLoader(this, null))
        viewLifecycleOwner.lifecycleScope.launch { MpgXLifecycleLauncher(this@MpgFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { MpgLaunchCoroutine(this@MpgFragment) }
        viewLifecycleOwner.lifecycleScope.launch { MpgTFlowCollector(this@MpgFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { FragmentStateCollector(this@MpgFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { MpgVLifecycleLauncher(this@MpgFragment).run() }

        // The end of the OTP countdown is handled by event kind 1.
        binding.btnMpgEmitOtp.loadingBtnTimerFinishedListener
            .observe(viewLifecycleOwner, MpgEventFunction(this, 1))
        // An empty value becomes "0", so toLong below reads 0 instead of failing. A non-numeric
        // amount would still throw there.
        viewModel.amount = args.amount.toString().ifEmpty { "0" }

        // Fetches a key once per view creation. Its success sets lastKeyTime, which requestOtp and
        // pay later test.
        viewModel.fetchKey(MpgRequestType.NORMAL)
        val header = binding.header
        header.title.text = getString(R.string.payment)
        header.information.setOnClickListener(MpgClickListener(this, 0))

        binding.secondPrice.text =
            "${viewModel.amount.formatPersianNumber()} ${getString(R.string.tooman)}"
        // The first price line shows the amount broken into chunks, and the second shows it
        // formatted with the currency label.
        binding.firstPrice.text = breakPriceIntoChunks(requireContext(), viewModel.amount.toLong())
        binding.topInfo.text = args.serviceName

        binding.tvCardExpireDateYear.textInput.addTextChangedListener(EditTextWatcher(this, 4))
        binding.tvCardExpireDateYear.textInput.setOnEditorActionListener(EditorActionListener(this, 0))
        binding.tvCardExpireDateMonth.textInput.addTextChangedListener(EditTextWatcher(this, 5))
        binding.tvCardExpireDateMonth.textInput.setOnEditorActionListener(EditorActionListener(this, 1))
        binding.bankCardInput.textInput.setOnEditorActionListener(EditorActionListener(this, 2))

        // Clearing the card field runs reset kind 0.
        binding.bankCardInput.onClearClicked = { MpgFragmentCallback(this, 0)() }
        setOnBackPressedCallback(MpgEventFunction(this, 0))
        binding.btnAction.setOnClickListener(MpgClickListener(this, 1))

        binding.btnMpgPay.setClickListener { pay() }
        // The saved card spinner opens the origin card sheet; the dynamic password typed is the pin the payment sends.
        binding.spaSelectCardSpinner.setOnClickListener { selectOriginCard() }
        // A null Editable is stored as "", so the flow never holds null.
        binding.dynamicPasswordInput.textInput.doAfterTextChanged { viewModel.n.value = it?.toString().orEmpty() }
        binding.btnMpgEmitOtp.setClickListener { requestOtp() }
    }

    override fun onStop() {
        super.onStop()
        // Saves only a running countdown, so a later checkOtpTimer for the same card can resume
        // it.
        if (viewModel.isOtpTimerRunning) {
            setLastRemainSeconds()
        }
    }

    /**
     * Example: 45 left stores 45 and 0 left stores 120. 150 left falls outside 0..120 and stores
     * 0. Negatives were already turned into 120, so the range check only catches values above 120.
     */
    fun setLastRemainSeconds() {
        var remainSeconds = binding.btnMpgEmitOtp.lbCounterTimerValue.toLong()
        if (remainSeconds <= 0L) {
            remainSeconds = 120
        }
        // Values outside the 0..120 seconds range are stored as 0
        val storedSeconds = if (remainSeconds in 0L..120L) remainSeconds else 0L
        // The timer is keyed by the selected saved card's number first, then by the typed number.
        val cardNumber = viewModel.selectedCard.value?.cardNumber ?: viewModel.cardNumber.value
        val bankCardStoredObject = BankCardStoredObject(
            cardNumber,
            storedSeconds,
            System.currentTimeMillis(),
            generateId()
        )
        // Runs in viewModelScope, so the save survives the fragment stopping.
        viewModel.viewModelScope.launch { BankCardTimerSaver(viewModel, bankCardStoredObject).save() }
    }

    /**
     * An empty number changes nothing. A stored 37 shows 37 on a disabled timer-style button and
     * marks the timer running. Zero or less resets the label to 120 in normal style.
     */
    fun checkOtpTimer(bankCardNumber: String) {
        if (bankCardNumber.isNotEmpty()) {
            val otpTimer = viewModel.otpTimerHandlingUseCase.getOtpTimer(OtpServicesType.mpg, bankCardNumber)
            if (otpTimer > 0L) {
                viewModel.isOtpTimerRunning = true
                binding.btnMpgEmitOtp.setLbTimerValue(otpTimer.toInt())
                binding.btnMpgEmitOtp.setLbIsEnable(false)
                binding.btnMpgEmitOtp.setButtonStyle(ButtonMode.Timer)
                return
            }
            viewModel.isOtpTimerRunning = false
            binding.btnMpgEmitOtp.setLbTimerValue(120)
            binding.btnMpgEmitOtp.setButtonStyle(ButtonMode.Normal)
        }
    }

    /**
     * The invoice screen gets a one-element id array, tagged as a payment of the wallet-increase
     * kind.
     */
    fun goToBillSuccessFragment(invoiceId: String) {
        val actionToInvoiceFragment = ActionToInvoiceFragment(
            arrayOf(invoiceId), InvoiceTransactionType.PAYMENT.toString(),
            InvoiceNameType.WALLET_INCREASE.toString()
        )

        navigateTo(actionToInvoiceFragment)
    }

    /**
     * Keyboard or focus failures, such as requireView throwing without a view, are swallowed so
     * the request still goes ahead.
     */
    fun requestOtp() {
        try {
            hideKeyboardInFragment()
            requireView().findFocus()?.clearFocus()
        } catch (_: Exception) {
        }
        // The key has expired, so it is fetched again before requesting the OTP
        if (System.currentTimeMillis() - viewModel.lastKeyTime >= viewModel.allConfigsFromRemoteUseCase.getExpireTimeMs()) {
            viewModel.fetchKey(MpgRequestType.OTP)
        } else {
            // The request fails when the typed number is non-empty but invalid, or when it is
            // empty and no card is selected. An empty field with a selected card passes.
            val isCardNumberInvalid = viewModel.cardNumber.value.isNotEmpty() &&
                    !IranValidationUtils.isValidCardNumber(viewModel.cardNumber.value)
            val isCardMissing = viewModel.cardNumber.value.isEmpty() && viewModel.selectedCard.value == null
            if (!isCardNumberInvalid && !isCardMissing) {
                val body = MpgOtpRequestBody(amount = viewModel.amount)
                // A selected card wins: its id is sent and any typed number is ignored. Otherwise
                // the typed number is encrypted with sharedSecretKey.
                val requestBody = if (viewModel.selectedCard.value == null) {
                    val encryptedCardNumber = NavControllerHelper.encrypt(
                        "",
                        viewModel.cardNumber.value,
                        viewModel.sharedSecretKey
                    )
                    // A null encryption result is sent as an empty pan.
                    body.copy(pan = encryptedCardNumber ?: "")
                } else {
                    body.copy(cardId = viewModel.selectedCard.value?.id)
                }
                // Starts SMS user consent for any sender before the request goes out, so the
                // incoming code message can be caught. Success is handled by event kind 5 and
                // failure by SmsOtpReceiver.
                val client = SmsRetriever.getClient(requireActivity())
                val task = client.startSmsUserConsent(null)
                task.addOnSuccessListener(MpgEventFunction(this, 5))
                task.addOnFailureListener(SmsOtpReceiver(this))
                // The OTP request runs on the IO dispatcher in viewModelScope.
                viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchers()) {
                    OtpRequester(viewModel, requestBody).request()
                }
            } else {
                // Resets the button to normal style so the user can retry after fixing the card.
                showMessage(getString(2132018781))
                binding.btnMpgEmitOtp.setButtonStyle(ButtonMode.Normal)
            }
        }
    }

    /**
     * Follows the same key-age rule as requestOtp, with PAY as the request type that clearPay
     * resumes.
     */
    fun pay() {
        try {
            hideKeyboardInFragment()
        } catch (_: Exception) {
        }
        if (System.currentTimeMillis() - viewModel.lastKeyTime >= viewModel.allConfigsFromRemoteUseCase.getExpireTimeMs()) {
            viewModel.fetchKey(MpgRequestType.PAY)
        } else if (viewModel.selectedCard.value == null) {
            // The switch is read on the main thread before the coroutine moves to IO.
            val addCardSwitchStatus = binding.swSaveCard.isChecked
            viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchers()) {
                addNewCardCoroutine(viewModel, addCardSwitchStatus)
            }
        } else {
            // Builds "month/year" for the comparison. For example, month "05" and year "07" give
            // "05/07", which differs from a stored "05/08".
            val isExpireDateChanged = if (viewModel.selectedCard.value != null) {
                val expireDate = binding.tvCardExpireDateMonth.textValue + "/" +
                        binding.tvCardExpireDateYear.textValue
                expireDate != viewModel.selectedCard.value?.expireDate
            } else {
                false
            }
            // Updates the saved card only when its expiry was edited and saving is switched on.
            // Otherwise it pays by card id, sending "" if none.
            if (isExpireDateChanged && binding.swSaveCard.isChecked) {
                viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchers()) {
                    MpgUpdateOriginCardCoroutine(viewModel)
                }
            } else {
                viewModel.payWithCard(viewModel.selectedCard.value?.id ?: "")
            }
        }
    }

    /**
     * Cancels the countdown, refreshes the wallet increase screen by its tag when the flow came
     * from it, then goes back.
     */
    fun goToDefaultFragment() {
        binding.btnMpgEmitOtp.cancelTimer()
        if (args.fromIncreaseWallet) {
            (requireActivity() as MainActivity).refreshFragment(WalletIncreaseFragment::class.toTag())
        }
        navigateBack()
    }

    /**
     * Launched on the view lifecycle scope, so emitting stops with the view.
     */
    fun updateState(flag: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch { emitMpgFlagFlow(flag) }
    }

    /**
     * The sheet shows a load failure when the last request's state is an Error. Retry goes to
     * event kind 3 and a chosen card to kind 4.
     */
    fun selectOriginCard() {
        GeneralCardSelectionBSH(
            hasCards = true,
            isLoadFailed = viewModel.lastRequestState.second is ResponseState.Error<*>,
            bankCardsList = viewModel.cardList,
            onTrayAgain = MpgEventFunction(this, 3),
            callback = MpgEventFunction(this, 4),
        ).show(childFragmentManager, "GeneralCardSelectionBSH")
    }

    /** The info button's submit (MpgClickListener kind 0). */
    fun onSubmitClicked() = pay()

    /** The back press (MpgEventFunction index 0). */
    fun handleEvent() = goToDefaultFragment()

    /** Once the OTP is sent and its countdown runs, the dynamic password field takes the focus for the code. */
    fun onTimerStarted() {
        binding.dynamicPasswordInput.textInput.requestFocus()
    }

    /** Shows or hides the screen's loading indicator. */
    fun setLoading(loading: Boolean) {
        binding.loading.isVisible = loading
    }

    /**
     * A finished key fetch of each kind (MpgStateCollector) is no longer pending: later results count as normal ones.
     * The OTP request or payment that waited for the key goes on once the key is fresh (a failed fetch leaves it expired).
     */
    fun clearNormal() = viewModel.setRequestType(MpgRequestType.NORMAL)
    /**
     * The request type is reset first, so a still-stale key makes requestOtp fetch again as OTP. A
     * failed fetch keeps the key stale, so no retry follows.
     */
    fun clearOtp() {
        viewModel.setRequestType(MpgRequestType.NORMAL)
        if (isKeyFresh()) requestOtp()
    }
    fun clearPay() {
        viewModel.setRequestType(MpgRequestType.NORMAL)
        if (isKeyFresh()) pay()
    }
    /**
     * This is the exact complement of the >= checks in requestOtp and pay. When it is true they
     * skip fetching, so they cannot call back into these methods.
     */
    private fun isKeyFresh() =
        System.currentTimeMillis() - viewModel.lastKeyTime < viewModel.allConfigsFromRemoteUseCase.getExpireTimeMs()

    /**
     * Static entry points that listener objects call with the fragment.
     */
    companion object {
        /** Confirm pays, cancel leaves the screen (MpgResetFunction kinds 1 and 2). */
        fun onConfirmAction(fragment: MpgFragment) = fragment.pay()
        fun onCancelAction(fragment: MpgFragment) = fragment.goToDefaultFragment()

        /** A new card number (typed or picked) resumes that card's OTP countdown, if one is stored. */
        fun onCardNumberChanged(fragment: MpgFragment, cardNumber: String) = fragment.checkOtpTimer(cardNumber)

        /** A wallet top-up's end: the invoice of [invoiceId], or back to the previous screen when there is none. */
        fun handleMpgOutcome(fragment: MpgFragment, invoiceId: String) =
            if (invoiceId.isNotEmpty()) fragment.goToBillSuccessFragment(invoiceId) else fragment.goToDefaultFragment()
    }
}
