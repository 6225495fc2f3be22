/*
 * Runs the card balance screen: the user picks a saved card or types a card number, enters the
 * password, expiry and one-time code, and asks for the card's balance. The fragment wires the
 * input fields to the view model's fields and flows, and collects the view model's flows to update
 * the views. Separately launched collectors and text watchers in app.balance take the fragment
 * itself and read or change its binding, flags and view model. An SMS consent launcher and a
 * broadcast receiver are registered in onCreate and released in onDestroy. The OTP timer's
 * remaining time is saved when the view goes away during a sync.
 */
package com.telnorio.ewano.ui.fragments.balance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import balance.CardBalanceArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerConfig
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCardBalanceBinding
import com.telnorio.ewano.core.util.calendar.PersianCalendar
import date.TimeStampProvider
import helpers.disableCopyPaste
import app.helpers.hideKeyboard
import app.helpers.hideKeyboardInFragment
import app.helpers.isAndroid13OrAbove
import app.helpers.isAndroidOreoOrAbove
import helpers.observeKeyboardVisibility
import helpers.onlyDigits
import app.helpers.setDebouncedClickListener
import app.helpers.setDebouncedTouchListener
import app.helpers.setLoadingClickCallback
import app.helpers.setOnBackPressedCallback
import app.helpers.setViewEnabled
import helpers.showSafely
import app.helpers.parseIntIgnoringCommas as toIntIgnoringCommas
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.qrscanner.ClickDispatcher
import app.balance.CardBalanceTextWatcher
import platform.SmsRetrieverReceiver
import app.ui.dialog.IranValidationUtils
import app.ui.dialog.PersianDateUtils
import utils.updateFieldsState
import app.text.spans.AppBarTouchHandler
import app.ui.callbacks.ButtonMode
import kotlin.math.abs

/**
 * The layout id given to the generated base class is the same layout that onCreateView inflates
 * through the binding.
 */
@AndroidEntryPoint
class CardBalanceFragment : Hilt_CardBalanceFragment(R.layout.fragment_card_balance) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below must run while
     * the view exists; collectors use binding?. because they can still run as the view is torn
     * down.
     */
    var binding: FragmentCardBalanceBinding? = null
    /**
     * Created in onViewCreated; onCloseClicked reads its picker, so closing must not happen before
     * the view is created.
     */
    lateinit var dateTimeUtils: PersianDateUtils
    /**
     * Created and registered on the activity in onCreate and unregistered in onDestroy, so both
     * calls must stay paired.
     */
    private lateinit var smsVerificationReceiver: SmsRetrieverReceiver
    /**
     * Registered in onCreate, because activity result launchers must be registered before the
     * fragment is started; smsResultLauncher throws if read before that.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    // The SMS consent launcher, as the retriever's receiver starts the consent screen with it.
    val smsResultLauncher: ActivityResultLauncher<Intent> get() = resultLauncher!!

    /**
     * Runs at construction, before any lifecycle callback.
     */
    init {
        showBottomNavigation = false
    }

    /**
     * Passed to trackScreen in onCreate.
     */
    val logTag = CardBalanceFragment::class.java.simpleName
    /** Whether the header was collapsed by a confirm while the cards refresh (app.balance.CardBalanceCallback 2). */
    var isAppBarCollapsed = false
    /** Whether a card list load is awaited (app.balance.CardBalanceCollector 7 refreshes the list when it ends). */
    var isWaitingForCards = false
    /** The expiry date as last set from the chosen card (CardBalanceCollector 0). */
    var expirationDate = ""

    // Called in the static form by the screen's split-out collectors (app.balance.CardBalanceCollector).
    companion object {
        // The confirm button shows a request (card add, AES key, balance inquiry) running.
        fun showLoading(fragment: CardBalanceFragment, show: Boolean) {
            fragment.binding?.confirmBtn?.setLoading(show)
        }

        // The balance of the selected card is requested through its AES key, as onConfirmClick does.
        fun requestBalance(fragment: CardBalanceFragment) {
            fragment.viewModel.selectedCard.value?.id?.let { fragment.viewModel.collectAesKey(it) }
        }
    }
    val viewModel: CardBalanceFragmentVM by viewModels()
    val args: CardBalanceArgs by navArgs()
    /**
     * Written with the view model's card number each time a non-null card is selected.
     */
    private var previousCardNumber: String = ""
    /**
     * True after the consent screen returns RESULT_OK or the consent request succeeds, and false
     * after the request fails or the screen returns another result.
     */
    private var isRequested: Boolean = false
    /**
     * Attached to the one-time code field's selectable container in onViewCreated.
     */
    private val selectableClickListener = ClickDispatcher(this, 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(logTag)
        // Any result other than RESULT_OK, including the user cancelling, leaves isRequested
        // false.
        resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            // set when the user allowed reading the one-time SMS
            isRequested = result.resultCode == Activity.RESULT_OK
        }
        smsVerificationReceiver = SmsRetrieverReceiver(this, 10)
        val smsRetrieverFilter = IntentFilter()
        smsRetrieverFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The overload with a flags argument exists from Android 8.0; Android 13 and above are
        // given RECEIVER_EXPORTED so the SMS broadcast from Play services can reach the receiver.
        if (isAndroidOreoOrAbove()) {
            // SEND_PERMISSION limits senders to holders of that permission, and the handler runs
            // onReceive on the looper of the thread running onCreate.
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                smsRetrieverFilter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.myLooper()!!),
                if (isAndroid13OrAbove()) Context.RECEIVER_EXPORTED else Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
            )
        } else {
            // Below Android 8.0 the four-argument overload is used, without flags.
            requireActivity().registerReceiver(
                smsVerificationReceiver, smsRetrieverFilter, SmsRetriever.SEND_PERMISSION, Handler(Looper.myLooper()!!)
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated through the binding instead of the constructor's layout id, so the binding owns
        // the root view returned here.
        binding = FragmentCardBalanceBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The timer is stopped and, during a sync, its state saved before binding is set to null,
        // because saveTimerState reads the timer through binding!!.
        binding!!.loadingTimerButton.cancelTimer()
        if (viewModel.isSyncing) {
            saveTimerState()
        }
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; it uses requireActivity, so it relies on the
        // fragment still being attached.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }


    /**
     * Views are configured first, then listeners and collectors are attached, and the card list
     * sync is started last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNationalCode()
        dateTimeUtils = PersianDateUtils(requireContext())
        // The timer starts from the full OTP time; savedTimerFlow may replace it later with a
        // saved remaining value.
        binding!!.loadingTimerButton.setLbTimerValue(viewModel.bankCardOtpUseCase.getTransferOtpTime(false).toInt())
        binding!!.lottieView.setImageResource(R.drawable.card_only)


        // The wage message text comes from the configuration held in memory or stored locally.
        binding!!.wageMessage.text =
            viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration
                .coreServices.cardBalance.cardBalanceCoreConfig.wageMessageTv


        // The one-time code input stays disabled until a card is selected; the selectedCard
        // collector enables it.
        binding!!.dynamicPasswordLayout.inputLayout.setViewEnabled(false)
        binding!!.dynamicPasswordLayout.selectableContainer.visibility = View.VISIBLE
        // The container is made visible and its clicks go to the click dispatcher.
        binding!!.dynamicPasswordLayout.selectableContainer.setOnClickListener(
            selectableClickListener
        )
        // Message that the password layout shows for invalid CVV2 input.
        binding!!.bankPasswordLayout.invalidCvv2Input = getString(R.string.wrong_input_cvv2)


        // The lambda given to the handler hides the keyboard for the scroll view and app bar
        // passed in the list.
        binding!!.appBarLayout.let {
            AppBarTouchHandler(
                it, listOf(
                    binding!!.scrollView, binding!!.appBarLayout
                )
            ) {
                hideKeyboardInFragment()
            }
        }

        // The confirm button is hidden while the keyboard is shown, so it does not sit above the
        // keyboard.
        requireActivity().observeKeyboardVisibility(requireView(), lifecycle) { isKeyboardVisible ->
            binding?.confirmBtn?.isVisible = !isKeyboardVisible
        }


        // Returning true consumes the action, so NEXT does not move focus and DONE only hides the
        // keyboard.
        binding!!.bankPasswordLayout.textInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    true
                }

                EditorInfo.IME_ACTION_DONE -> {
                    // From Android 11 the keyboard is hidden through the window insets controller;
                    // older versions use InputMethodManager with the window token.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Use the WindowInsets API
                        view.windowInsetsController?.hide(android.view.WindowInsets.Type.ime())
                    } else {
                        // Use the deprecated API
                        val inputMethodManager =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    }

                    true
                }

                else -> false
            }
        }

        binding!!.headerBinding.nameText.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )
        binding!!.headerBinding.backView.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )

        binding!!.headerBinding.firstIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )

        binding!!.bankPasswordLayout.textInput.disableCopyPaste()


        binding!!.dynamicPasswordLayout.isFocusableInTouchMode = true


        // Each field writes its own view model value (password to amount, expiry to pin, one-time
        // code to otp), and then the field states are refreshed with the view model's saved-CVV2
        // flag.
        binding!!.bankPasswordLayout.textInput.doOnTextChanged { text, start, before, count ->
            viewModel.amount = text.toString()
            updateFieldStates(viewModel.cvv2ChangeLayout)
        }
        binding!!.expirationDateInputEdittext.doOnTextChanged { text, start, before, count ->
            viewModel.pin = text.toString()
            updateFieldStates(viewModel.cvv2ChangeLayout)
        }
        binding!!.dynamicPasswordLayout.textInput.doOnTextChanged { text, start, before, count ->
            viewModel.otp = text.toString()
            updateFieldStates(viewModel.cvv2ChangeLayout)
        }
        // The split-out watchers hand the typed values to the view model's flows (the balance request reads them).
        binding!!.bankPasswordLayout.textInput.addTextChangedListener(CardBalanceTextWatcher(0, this))
        binding!!.expirationDateInputEdittext.addTextChangedListener(CardBalanceTextWatcher(1, this))
        binding!!.dynamicPasswordLayout.textInput.addTextChangedListener(CardBalanceTextWatcher(2, this))


        // Together with the loadingFlow collector this keeps the checkbox and loadingFlow in step;
        // setting isChecked to the value it already has does not call this listener again, so the
        // two do not loop.
        binding!!.saveCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.loadingFlow.value = isChecked
        }

        binding!!.selectCardBtn.setDebouncedClickListener {
            showCardSelectionSheet()
        }

        // The timer button requests the one-time code and does not go through the confirm checks.
        binding!!.loadingTimerButton.setClickListener {
            startSmsRetriever()
        }


        // The confirm button runs onConfirmClick, which checks the fields before any request is
        // made.
        binding!!.confirmBtn.setLoadingClickCallback {
            onConfirmClick()
        }



        // Touching the expiry field opens the date picker; the field's text is only set from the
        // picker's result.
        binding!!.expirationDateInputEdittext.setDebouncedTouchListener {
            setupDatePicker()
        }


        // The close flow runs only while the root view is visible.
        setOnBackPressedCallback {
            if (binding!!.root.isVisible) {
                onCloseClicked()
            }
        }

        // The offset and flag live in this closure, so each view creation starts again with offset
        // -1 and the flag cleared.
        var currentOffset = -1
        var alreadyApply = false
        binding!!.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (currentOffset != verticalOffset) {
                currentOffset = verticalOffset
                alreadyApply = false
            }
            // The title changes only when the bar is fully expanded (offset 0, title hidden) or
            // when 30% or less of the scroll range is left (title shown). With a range of 200, an
            // offset of -150 leaves 50, which is at most 60, so the title shows; at -100 the 100
            // left is above 60, so nothing changes.
            if (!alreadyApply && (verticalOffset == 0 || appBarLayout.totalScrollRange - abs(verticalOffset) <= (appBarLayout.totalScrollRange * 0.3).toInt())) {
                binding?.headerBinding?.nameText?.isVisible = verticalOffset != 0
                alreadyApply = true
            }
        })

        // The timer button shows a loading style while the view model reports loading, and the
        // normal style otherwise.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showLoadingLiveData.collectLatest {
                binding?.loadingTimerButton?.setButtonStyle(
                    if (it) ButtonMode.Loading else ButtonMode.Normal
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // After a successful balance inquiry, the fields are refreshed as if the CVV2 were
            // saved, and focus and the keyboard are cleared.
            viewModel.cardBalanceInquiryFlow.collectLatest {
                if (it) {
                    updateFieldStates(true)
                    clearAllFocus()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dynamicPasswordErrorLiveData.collectLatest {
                showMessage(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toastMessageStage3Channel.collectLatest {
                showMessage(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The list is replaced in place, so the same cards list object passed to the card
            // selection sheet sees the new cards.
            viewModel.getBankCardList.collectLatest {
                viewModel.cards.clear()
                viewModel.cards.addAll(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Blank card numbers are skipped, so clearing the field keeps the last captured token.
            viewModel.cardNumberLiveData.collectLatest {
                if (!it.isNullOrBlank()) {
                    viewModel.cardToken.value = it
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only non-blank tokens are handed to onTokenCaptured.
            viewModel.cardToken.collectLatest {
                if (it.isNotBlank()) {
                    viewModel.onTokenCaptured(it)
                }
            }
        }


        // A null card is ignored here. Clearing goes through onClearClicked, which resets both
        // the selected card and the card entity.
        binding!!.bankCardLayout.bankCardLiveData.observe(viewLifecycleOwner) {

            // The card entity and the selected card are set to the same object, and the
            // selectedCard collector below reacts to it.
            it?.let {

                viewModel.bankCardEntity.value = it
                viewModel.selectedCard.value = it
            }
        }
        // The typed number goes to the view model's card number flow (empty unless a valid card), which the token above takes.
        binding!!.bankCardLayout.liveData.observe(viewLifecycleOwner) { app.balance.saveTextInput(viewModel, it) }

        // Both values are cleared together, so the selectedCard collector then empties the expiry,
        // one-time code and password fields.
        binding!!.bankCardLayout.onClearClicked = {
            viewModel.selectedCard.value = null
            viewModel.bankCardEntity.value = null
        }

        binding!!.headerBinding.backView.setDebouncedClickListener {
            onCloseClicked()
        }


        // Selecting a card and clearing it are both handled here, whether the change comes from
        // the card field, the sheet or the clear button.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedCard.collectLatest { card ->
                if (card != null) {
                    // The one-time code input is enabled once a card exists, which can only happen
                    // after the card number is set.
                    binding!!.dynamicPasswordLayout.inputLayout.setViewEnabled(true)
                    previousCardNumber = viewModel.cardNumber
                    updateFieldStates(viewModel.cvv2ChangeLayout)
                } else {
                    // With no card, the expiry, one-time code and password are emptied, and their
                    // text listeners write the empty values back to the view model.
                    binding!!.expirationDateInputEdittext.setText("")
                    binding!!.dynamicPasswordLayout.setText("")
                    binding!!.bankPasswordLayout.setText("")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Pushes loadingFlow into the checkbox, keeping the two in step with the checkbox
            // listener above.
            viewModel.loadingFlow.collectLatest {
                binding?.saveCheckBox?.isChecked = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.successMessage.collectLatest {
                showMessage(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A true value starts the timer's counting state; false values are ignored.
            viewModel.otpRequestedFlow.collectLatest {
                if (it) {
                    binding?.loadingTimerButton?.changeTimerSate(true)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A one-time code error puts the timer button back to its normal style, so the user
            // can request the code again.
            viewModel.otpErrorFlow.collectLatest {
                binding?.loadingTimerButton?.setButtonStyle(ButtonMode.Normal)
                showMessage(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // When the view model reports a national code is needed, the sheet is shown and
            // onConfirmClick runs again through its callback.
            viewModel.nationalCodeRequiredFlow.collectLatest {
                if (it) {
                    showGetNationalCodeBottomSheet {
                        onConfirmClick()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Restores a timer value the view model has saved.
            viewModel.savedTimerFlow.collectLatest {
                binding?.loadingTimerButton?.setLbTimerValue(it)
            }
        }

        // When the countdown ends, the timer button goes back to the normal style so a new code
        // can be requested.
        binding!!.loadingTimerButton.loadingBtnTimerFinishedListener.observe(viewLifecycleOwner) {
            if (it == true) {
                binding?.loadingTimerButton?.setButtonStyle(ButtonMode.Normal)
            }
        }

        // The screen's split-out collectors of the view model's states (app.balance, CardBalanceCollector kinds 0 to 12).
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseZeroCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseTwoCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseThreeCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseFourCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseFiveCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseSixCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseSevenCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.PrimaryFlowCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseNineCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseTenCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.CaseElevenCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = app.balance.BalanceStartCollector(this))

        // Started after the collectors above are launched, so the card list and states it produces
        // reach them.
        viewModel.syncCards(true, false, false, false)
    }


    /**
     * Saves the OTP timer so a later screen for the same card can resume it. The remaining value
     * falls back to the full time when it is 0 or negative, and is set to 0 when it is larger than
     * the full time. With a full time of 120: 45 stays 45, 0 becomes 120, and 200 becomes 0.
     */
    private fun saveTimerState() {
        val parsed = viewModel.bankCardOtpUseCase.getTransferOtpTime(false).toInt()
        var rawRemaining = binding!!.loadingTimerButton.lbCounterTimerValue
        if (rawRemaining <= 0L) {
            // fallback to full value when timer isn't active
            rawRemaining = parsed.toLong()
        }
        val safeRemaining =
            if (rawRemaining in 0L..parsed.toLong()) rawRemaining
            else 0L

        // The selected card's number is preferred over the typed number; both the wall clock and
        // TimeStampProvider's time are stored with the remaining value.
        viewModel.savingTimer(
            BankCardStoredObject(
                viewModel.selectedCard.value?.cardNumber ?: viewModel.cardNumber,
                safeRemaining,
                System.currentTimeMillis(),
                TimeStampProvider.now()
            )
        )
    }

    /**
     * Closes the screen: hides the keyboard, closes an open date picker dialog, saves the timer if
     * a sync is running, stops the timer, then navigates back.
     */
    fun onCloseClicked() {
        hideKeyboardInFragment()
        // The dialog is dismissed only when it exists and is showing.
        dateTimeUtils.picker?.let {
            if (it.dialog != null && it.dialog.isShowing) {
                it.dialog.dismiss()
            }
        }

        if (viewModel.isSyncing) {
            saveTimerState()
        }
        binding!!.loadingTimerButton.cancelTimer()

        navigateBack()
    }

    // The click is logged under the event name with its values, joined as the screen keys are.
    private fun trackEvent(event: String, params: HashMap<String, String>) {
        // The event name and the map's values are joined with underscores, so
        // "cl_get_card_balance" with one bank name B becomes "cl_get_card_balance_B".
        setCurrentScreen((listOf(event) + params.values).joinToString("_"), false)
    }

    /**
     * Checks run in order: card number, password, one-time code, expiry, then national code, and
     * the first failure shows a message and stops. After that, one request is chosen: add a new
     * card, update the origin card, or get the AES key for the selected card.
     */
    fun onConfirmClick() {
        trackEvent(
            "cl_get_card_balance",
            hashMapOf("bankName" to viewModel.getBankName(viewModel.cardNumber))
        )
        hideKeyboardInFragment()
        // Since && binds tighter than ||, this fails when a typed number is not a valid card
        // number, or when nothing is typed and no card is selected.
        if (viewModel.cardNumber.length > 0 && !IranValidationUtils.isValidCardNumber(viewModel.cardNumber) || viewModel.cardNumber.length == 0 && viewModel.selectedCard.value == null) {
            binding!!.loadingTimerButton.setButtonStyle(ButtonMode.Normal)
            showMessage(
                getString(
                    R.string.not_valid_card_number
                )
            )
            return
        } else if (viewModel.amount.length < 3) {
            showMessage(getString(R.string.not_valid_amount_password))
            return
        }

        if (viewModel.otp.length < 3) {
            showMessage(getString(R.string.not_valid_otp))
            return
        }


        // The expiry (held in pin) must have exactly 5 characters, and its last two must parse to
        // 1 to 12; "05/12" passes, while "05/13" and "5/12" fail.
        if (viewModel.pin.length != 5 || (1..12).contains(
                viewModel.pin.takeLast(2).toIntIgnoringCommas()
            )
                .not()
        ) {
            showMessage(getString(R.string.not_valid_cvv2_mastercard))
            return
        }

        // Without a national code, the sheet is shown and this method runs again from the start
        // once it is given.
        if (!viewModel.generalUseCase.hasNationalCode()) {
            showGetNationalCodeBottomSheet {
                onConfirmClick()
            }
            return
        }

        // With no selected card and the save box checked, the typed card is added.
        if (viewModel.selectedCard.value == null && viewModel.loadingFlow.value) {
            viewModel.addNewCard()
            return
        }

        // On first load with the save box checked, the origin bank card is updated instead of
        // asking for the balance.
        if (viewModel.isFirstLoad && viewModel.loadingFlow.value) {
            viewModel.updateOriginBankCard()
            return
        }

        // A selected card with a null id returns here without any request.
        if (viewModel.selectedCard.value != null) {
            viewModel.selectedCard.value?.id?.let {
                viewModel.collectAesKey(it)
            }
            return
        }

        // Reached only with no selected card and the save box unchecked, so the typed card is sent
        // without being saved.
        viewModel.addNewCard()
    }

    /**
     * Opens the Persian date picker and writes the chosen date into the expiry field.
     */
    fun setupDatePicker() {

        if (binding!!.expirationDateInputEdittext.text.toString().length > 0) {
            // The text must contain a '/': destructuring needs at least two parts and throws if
            // the split gives fewer.
            val (month, year) = binding!!.expirationDateInputEdittext.text.toString().split('/')

            PersianDatePickerConfig()
            val black = Color.parseColor("#00A693")
            val red = Color.parseColor("#111111")
            val persianCalendar = PersianCalendar(System.currentTimeMillis())
            persianCalendar.persianShortDate
            val shortDate = persianCalendar.persianShortDate
            // The first two characters of the first '/' part of today's short date are taken; if
            // that part is "1403", the field text "03/12" builds the start date "1403/12/1".
            val currentMonth = shortDate.split("/")[0].substring(0, 2)

            dateTimeUtils.showDatePicker(
                requireContext(), "$currentMonth$month/$year/1"
            ) { selectedDate ->
                binding?.expirationDateInputEdittext?.setText(selectedDate.toString())
            }
        } else {
            // With an empty field, the picker opens on today's date.
            viewLifecycleOwner.lifecycleScope.launch {
                val today = PersianCalendar(System.currentTimeMillis()).persianShortDate
                dateTimeUtils.showDatePicker(requireContext(), today) { selectedDate ->
                    binding?.expirationDateInputEdittext?.setText(selectedDate.toString())
                }
            }
        }

    }

    /**
     * Called after a successful inquiry, so no field keeps focus and the keyboard closes.
     */
    fun clearAllFocus() {
        binding!!.bankCardLayout.inputLayout.clearFocus()
        binding!!.bankPasswordLayout.inputLayout.clearFocus()
        binding!!.dynamicPasswordLayout.inputLayout.clearFocus()
        requireActivity().hideKeyboard()
    }

    /**
     * Passes the current field views to the shared updateFieldsState, then enables the timer
     * button only when the CVV2 is not saved.
     */
    fun updateFieldStates(cvv2HasSaved: Boolean) {
        val bankCardLayout =
            if (binding!!.bankCardLayout.textInput.text.toString().contains("*")) {
                binding!!.bankCardLayout.clearIcon
            } else {
                binding!!.bankCardLayout.inputLayout
            }
        val dynamicPasswordLayout = binding!!.dynamicPasswordLayout.inputLayout
        val clearIcon = binding!!.dynamicPasswordLayout.clearIcon
        val badgeImage = binding!!.headerBinding.firstIcon
        val selectCardBtn = binding!!.selectCardBtn
        val saveCheckBox = binding!!.saveCheckBox
        val bankCardClearIcon = binding!!.bankCardLayout.clearIcon
        val bankPasswordLayout = binding!!.bankPasswordLayout.inputLayout
        val bankPasswordClearIcon = binding!!.bankPasswordLayout.clearIcon
        val expirationDateEditText = binding!!.expirationDateInputLayout
        updateFieldsState(
            cvv2HasSaved = cvv2HasSaved,
            bankCardLayout = bankCardLayout,
            dynamicPasswordLayout = dynamicPasswordLayout,
            clearIcon = clearIcon,
            badgeImage = badgeImage,
            selectCardBtn = selectCardBtn,
            saveCheckBox = saveCheckBox,
            clearIcon1 = bankCardClearIcon,
            bankPasswordLayout = bankPasswordLayout,
            bankPasswordClearIcon = bankPasswordClearIcon,
            expirationDateEditText = expirationDateEditText,
        )

        // The button's enabled state is changed only in the normal style, so a loading or counting
        // button is left as it is.
        if (binding!!.loadingTimerButton.currentStyle == ButtonMode.Normal) {
            binding!!.loadingTimerButton.setLbIsEnable(!cvv2HasSaved)
        }
    }

    /**
     * Asks for SMS consent first, then runs the card and national code checks and requests the
     * one-time code for the selected or typed card. The consent request starts before the checks,
     * so it is made even when a check fails.
     */
    fun startSmsRetriever() {
        // Posted so the scroll and focus run after the current layout pass.
        binding!!.scrollView.post {
            binding!!.scrollView.smoothScrollTo(0, 0)
            binding!!.expirationDateInputEdittext.requestFocus()
        }
        binding!!.loadingTimerButton.setButtonStyle(ButtonMode.Loading)
        // Get an instance of SmsRetrieverClient, used to start listening for a matching SMS message.
        val client = SmsRetriever.getClient(requireActivity())

        // Asks the user for consent to read the next matching SMS message.
        val task = client.startSmsUserConsent(null)

        // The consent request's result only updates isRequested.
        task.addOnSuccessListener {
            isRequested = true
        }

        task.addOnFailureListener {
            isRequested = false
        }
        // The same card number check as onConfirmClick; on failure the timer button goes back to
        // normal.
        if ((viewModel.cardNumber.length > 0 && !IranValidationUtils.isValidCardNumber(
                viewModel.cardNumber
            )) || (viewModel.cardNumber.length == 0 && viewModel.selectedCard.value == null)
        ) {
            binding!!.loadingTimerButton.setButtonStyle(ButtonMode.Normal)
            showMessage(
                getString(
                    R.string.not_valid_card_number
                )
            )
            return
        }
        // After a national code is given, the sheet's callback runs this method again.
        if (!viewModel.generalUseCase.hasNationalCode()) {
            binding!!.loadingTimerButton.setButtonStyle(ButtonMode.Normal)
            showGetNationalCodeBottomSheet {
                startSmsRetriever()
            }
            return
        }
        // A typed card with no selection sends its digits only, with false as the second argument.
        if (viewModel.selectedCard.value == null && viewModel.cardNumber.length > 0) {
            viewModel.updateForceOtpToCurrentCard(viewModel.cardNumber.onlyDigits(), false)
            return
        }
        // Cases with no selected card have already returned, so this reached only for a selected
        // card with a null id, which gets no request.
        if (viewModel.selectedCard.value?.id == null) {
            binding!!.loadingTimerButton.setButtonStyle(ButtonMode.Normal)
        }
        viewModel.selectedCard.value?.id?.let {
            viewModel.updateForceOtpToCurrentCard(it, true)
        }
    }

    /**
     * The sheet gets the view model's cards list and selection state, and calls back for retry and
     * for a chosen card.
     */
    fun showCardSelectionSheet() {
        val cardSelectionSheet = GeneralCardSelectionBSH(
            true,
            viewModel.cards,
            viewModel.cardSelectionState,
            ::onTryAgainFromBsh,
            ::onBankCardFromBsh
        )
        cardSelectionSheet.showSafely(
            childFragmentManager,
            GeneralCardSelectionBSH::class.java.simpleName
        )
    }

    /**
     * Retry runs the same card sync as view creation.
     */
    private fun onTryAgainFromBsh(tryAgain: Boolean) {
        if (tryAgain) {
            viewModel.syncCards(true, false, false, false)
        }
    }

    /**
     * Setting selectedCard starts the selectedCard collector, which enables the one-time code
     * input and refreshes the fields.
     */
    private fun onBankCardFromBsh(card: BankCardEntity) {
        viewModel.selectedCard.value = card
    }
}
