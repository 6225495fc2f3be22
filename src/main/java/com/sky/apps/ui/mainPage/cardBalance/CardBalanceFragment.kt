/*
 * Runs a card balance inquiry screen where the user enters or picks a card, types its expiry, CVV2
 * and a one-time second password, then confirms. onCreateView inflates the data binding and gives
 * it the view model. onViewCreated wires listener objects and view-model observers, which call
 * back into the public methods here. Requesting a second password goes through startSmsConsent,
 * which checks the input, the stored national code and a 120-second resend throttle kept in
 * SharedPref per card number before asking the view model. A receiver registered in onCreate opens
 * the SMS consent screen, and onActivityResult copies the password digits into the form.
 */
package com.sky.apps.ui.mainPage.cardBalance

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sky.apps.application.App
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet
import com.sky.apps.view.LoadingButton
import javax.inject.Inject
import unnamed.BackClickListener
import unnamed.BalanceObserver
import unnamed.ButtonBinder
import unnamed.CardBalanceArgs
import unnamed.CardBalanceToReceiptDirection
import unnamed.CardNumberAfterTextChanged
import unnamed.CardNumberWatcher
import unnamed.CardsResultObserver
import unnamed.CardsStateObserver
import unnamed.CleanCardNumberClick
import unnamed.ConfirmClickListener
import unnamed.Cvv2Watcher
import com.telnorio.ewano.core.util.calendar.DateTimeUtils
import unnamed.ExpireMonthWatcher
import unnamed.ExpireYearWatcher
import unnamed.FragmentCardBalanceBinding
import unnamed.LoadingObserver
import unnamed.NationalCodeResultListener
import unnamed.NoActionModeCallback
import unnamed.OtpObserver
import unnamed.RandomKeyObserver
import unnamed.SecondPasswordClickListener
import unnamed.SelectCardClickListener
import unnamed.SmsFailureListener
import unnamed.SmsSuccessListener
import app.helpers.TextWatcherAdapter
import unnamed.Validator
import com.telnorio.ewano.core.util.asInt
import unnamed.navigateSafe
import unnamed.normalize

/**
 * The Hilt-generated base class fills in the injected sp field before the lifecycle methods below
 * read it.
 */
class CardBalanceFragment : Hilt_CardBalanceFragment() {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun startSmsConsent(mFragment: CardBalanceFragment) {
            Log.d(mFragment.TAG, "onClickSendSecondPassword: ")
            Log.d(mFragment.TAG, "startGoogleSmsReceiver_consent: ")
            val client = SmsRetriever.getClient(mFragment.requireActivity())
            // A null sender means the consent prompt is not limited to one sending number; success
            // and failure are reported to the two listener objects.
            val task = client.startSmsUserConsent(null)
            task.addOnSuccessListener(SmsSuccessListener(mFragment))
            task.addOnFailureListener(SmsFailureListener(mFragment))

            ButtonBinder.instance.setButtonEnabled(mFragment.binding.btnSecondPassword, false)

            val cardNumber = mFragment.requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()
            val invalidCard = Validator.isCardNumberInvalid(cardNumber)
            if (invalidCard) {
                ButtonBinder.instance.setButtonEnabled(mFragment.binding.btnSecondPassword, true)
                mFragment.showSnackBar(mFragment.getString(R.string.yourCardNumberIsNotValid), isLong = false)
                return
            }

            val isWalletCardsNull = mFragment.getViewModel().cardsResult == null
            val isCardNumberHasMask = cardNumber.contains("*")
            // Rejects only a masked number with no selected wallet card; for example
            // "6037****1234" typed by hand with cardsResult null fails, while the same masked text
            // for a selected card passes.
            if ((isWalletCardsNull && isCardNumberHasMask).not()) {
                val expireDateYear = mFragment.requireView().findViewById<EditText>(R.id.edtExpireDateYear)
                val expireDateMonth = mFragment.requireView().findViewById<EditText>(R.id.edtExpireDateMonth)

                // Both fields must hold at least two characters before the date check runs, so a
                // month of "5" fails here without calling isExpireDateValid.
                val expireDateLength = expireDateYear.text.length >= 2 && expireDateMonth.text.length >= 2
                val insertedExpireDateIsValid = expireDateLength &&
                        DateTimeUtils.isExpireDateValid(
                            expireDateMonth.text.toString().asInt(),
                            expireDateYear.text.toString().asInt()
                        )

                if (insertedExpireDateIsValid) {
                    val userHasNationalCodeBeforeStartingTimer = mFragment.sp.userHasNationalCode()
                    // Without a stored national code the bottom sheet asks for one, and
                    // NationalCodeResultListener receives the result; no password is requested on
                    // this tap.
                    if (userHasNationalCodeBeforeStartingTimer.not()) {
                        mFragment.getNationalCode(NationalCodeResultListener(mFragment))
                        ButtonBinder.instance.setButtonEnabled(mFragment.binding.btnSecondPassword, true)
                        return
                    }

                    // canSendSecondPassword also starts the countdown when the throttle is still
                    // active, so the false branch needs no extra handling here.
                    if (mFragment.canSendSecondPassword()) {
                        ButtonBinder.instance.setButtonEnabled(mFragment.binding.btnSecondPassword, false)

                        // A card typed by hand is sent by its normalized number, while a selected
                        // wallet card is sent by its id.
                        if (mFragment.getViewModel().cardsResult == null)
                            mFragment.getViewModel().getCardSecondPassword(
                                false, cardNumber.normalize()
                            )
                        else mFragment.getViewModel().getCardSecondPassword(
                            true, mFragment.getViewModel().cardsResult!!.id
                        )
                    }
                } else {
                    ButtonBinder.instance.setButtonEnabled(mFragment.binding.btnSecondPassword, true)
                    mFragment.showSnackBar(mFragment.getString(R.string.expireDateIsNotValid), isLong = false)
                }
            } else {
                ButtonBinder.instance.setButtonEnabled(mFragment.binding.btnSecondPassword, true)
                mFragment.showSnackBar(mFragment.getString(R.string.yourCardNumberIsNotValid), isLong = false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    /**
     * Asks sp how much of the throttle window remains for the card number currently typed. Zero or
     * less allows a send and restores the idle button label; a positive value blocks the send and
     * resumes the countdown from that point.
     */
    fun canSendSecondPassword(): Boolean {
        Log.d(TAG, "canSendSecondPassword: ")
        val canResend: Boolean
        val secondPasswordState = sp.getPastSecondsFromLastTryToSendSecondPassword(
            requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()
        )
        if (secondPasswordState <= 0L) {
            canResend = true
            resetSecondPasswordState(false)
        } else {
            canResend = false
            startResendSecondPasswordTimer(secondPasswordState)
        }
        return canResend
    }

    /**
     * Holds the national-code flag and the per-card record of the last second-password send.
     */
    @Inject
    lateinit var sp: SharedPref

    /**
     * Scoped to this fragment, so the view model and its cardsResult survive configuration changes
     * while the fragment lives.
     */
    private val viewModel by viewModels<CardBalanceFragmentVM>()

    fun getViewModel() = viewModel
    private val navArgs by navArgs<CardBalanceArgs>()

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentCardBalanceBinding
    /**
     * Created in onCreate and unregistered in onDestroy, so it spans the fragment lifetime rather
     * than the view lifetime.
     */
    lateinit var smsVerificationReceiver: BroadcastReceiver
    /**
     * Records under "autoFill" whether the screen was opened with a preselected card.
     */
    val autoFillState = Bundle()
    val TAG = CardBalanceFragment::class.java.simpleName

    /**
     * Validates the form in order (card number, mask rule, CVV2, second password, expiry, national
     * code) and stops at the first failure with a snackbar. Only a fully valid form reaches the
     * view model.
     */
    fun onClickConfirm() {
        Log.d(TAG, "onClickConfirm: ")
        val prefix = "balance"
        logClickEvent(prefix = "$clickEventPrefix${prefix}_confirm")

        val cardNumber = requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()
        val invalidCard = Validator.isCardNumberInvalid(cardNumber)
        if (invalidCard) {
            showSnackBar(getString(R.string.yourCardNumberIsNotValid), isLong = false)
            return
        }

        val isWalletCardsNull = getViewModel().cardsResult == null
        val isCardNumberHasMask = cardNumber.contains("*")
        if ((isWalletCardsNull && isCardNumberHasMask).not()) {
            // CVV2 and second password each need at least three characters; only the length is
            // checked here.
            if (requireView().findViewById<EditText>(R.id.edtCvv2).text.length < 3) {
                showSnackBar(getString(R.string.yourCvv2IsNotValid), isLong = false)
                return
            }

            if (requireView().findViewById<EditText>(R.id.edtSecondPassword).text.length < 3) {
                showSnackBar(getString(R.string.yourSecondPasswordIsNotValid), isLong = false)
                return
            }

            val expireDateYear = requireView().findViewById<EditText>(R.id.edtExpireDateYear)
            val expireDateMonth = requireView().findViewById<EditText>(R.id.edtExpireDateMonth)
            val expireDateLength = expireDateYear.text.length >= 2 && expireDateMonth.text.length >= 2
            val insertedExpireDateIsValid = expireDateLength &&
                    DateTimeUtils.isExpireDateValid(
                        expireDateMonth.text.toString().asInt(),
                        expireDateYear.text.toString().asInt()
                    )

            if (insertedExpireDateIsValid) {
                val userHasNationalCodeBeforeStartingTimer = sp.userHasNationalCode()
                if (userHasNationalCodeBeforeStartingTimer.not()) {
                    // After the user confirms a national code, the whole confirm flow runs again
                    // from the start, so every check is repeated.
                    getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                        override fun onConfirm() {
                            onClickConfirm()
                        }

                    })
                    return
                }

                // Three outcomes: no selected card adds a new card, isLoading set updates the
                // selected card's expiry, and otherwise a security key is fetched for the selected
                // card.
                if (getViewModel().cardsResult == null) {
                    Log.d(TAG, "onClickConfirm: if was null")
                    // The expiry is sent year first, so year "03" and month "11" become "0311".
                    getViewModel().addNewCard(
                        requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString(),
                        "${requireView().findViewById<EditText>(R.id.edtExpireDateYear).text}${
                            requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text
                        }"
                    )
                    getViewModel().cardId = requireView().findViewById<EditText>(R.id.edtCvv2).text.toString()
                    getViewModel().cardNumber = requireView().findViewById<EditText>(R.id.edtSecondPassword).text.toString()

                } else if (getViewModel().isLoading) {
                    Log.d(TAG, "onClickConfirm: update card ")
                    Log.d(
                        TAG,
                        "onClickConfirm: update card : selected card : ${getViewModel().cardsResult}"
                    )
                    // Keeps the selected card's id, number, title and default flag and replaces
                    // only the expiry with the typed year and month.
                    getViewModel().updateCard(
                        getViewModel().cardsResult!!.id,
                        getViewModel().cardsResult!!.cardNumber,
                        getViewModel().cardsResult!!.cardTitle,
                        "${binding.edtExpireDateYear.text}${binding.edtExpireDateMonth.text}",
                        getViewModel().cardsResult!!.isDefault,
                    )

                } else {

                    Log.d(TAG, "onClickConfirm: else")
                    getViewModel().cardId = requireView().findViewById<EditText>(R.id.edtCvv2).text.toString()

                    Log.d(
                        TAG,
                        "onClickConfirm: update card : selected card : ${getViewModel().cardsResult}"
                    )
                    getViewModel().cardNumber = requireView().findViewById<EditText>(R.id.edtSecondPassword).text.toString()
                    // The key is requested for the selected card's id; the result arrives through
                    // randomKeyLiveData and its observer.
                    getViewModel().getAesSecurityKey(getViewModel().cardsResult!!.id)

                    Log.d(
                        TAG,
                        "onClickConfirm: update card : selected card : ${getViewModel().cardsResult}"
                    )
                }
            } else {
                showSnackBar(getString(R.string.expireDateIsNotValid), isLong = false)
            }
        } else {
            showSnackBar(getString(R.string.yourCardNumberIsNotValid), isLong = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")

        logViewEvent("$viewEventPrefix$TAG")

        Log.d(TAG, "initView: ")

        // Each listener object receives this fragment and calls back into its public members.
        val btnBack = requireView().findViewById<ImageView>(R.id.btnBack)
        btnBack.setOnClickListener(BackClickListener(this@CardBalanceFragment))

        val edtCardNumber = requireView().findViewById<EditText>(R.id.edtCardNumber)

        edtCardNumber.addTextChangedListener(
            TextWatcherAdapter(
                CardNumberAfterTextChanged(
                    this@CardBalanceFragment
                )
            )
        )

        val imgCleanCardNumberBox = requireView().findViewById<ImageView>(R.id.imgCleanCardNumberBox)
        imgCleanCardNumberBox.setOnClickListener(CleanCardNumberClick(this@CardBalanceFragment))

        // A card passed in the navigation arguments fills the form: its decrypted number locks the
        // number field, the expiry is prefilled, CVV2 is cleared and focused, and the card becomes
        // cardsResult.
        navArgs.selectedCard?.let {
            val plainWalletCardNumber = it.decryptedCardNumber
            // An empty decrypted number leaves the number field editable while the rest is still
            // prefilled.
            if (plainWalletCardNumber.isNotEmpty()) {
                binding.txtCardNumber.apply {
                    isEnabled = false
                    isClickable = false
                    text = plainWalletCardNumber
                }
            }

            requireView().findViewById<EditText>(R.id.edtExpireDateYear).setText(it.expireYear)
            requireView().findViewById<EditText>(R.id.edtExpireDateMonth).setText(it.expireMonth)
            requireView().findViewById<EditText>(R.id.edtCvv2).setText("")
            requireView().findViewById<EditText>(R.id.edtCvv2).requestFocus()
            getViewModel().cardsResult = it
            autoFillState.putBoolean("autoFill", true)
        } ?: autoFillState.putBoolean("autoFill", false)

        // The confirm button uses the loading listener and the other two buttons use single-click
        // listeners, both set through ButtonBinder.
        ButtonBinder.instance.setOnLoadingClickListener(
            requireView().findViewById<LoadingButton>(R.id.btnConfirm),
            ConfirmClickListener(this@CardBalanceFragment)
        )

        ButtonBinder.instance.setOnSingleClickListener(
            requireView().findViewById<View>(R.id.btnSecondPassword),
            SecondPasswordClickListener(this@CardBalanceFragment)
        )

        ButtonBinder.instance.setOnSingleClickListener(
            requireView().findViewById<View>(R.id.btnSelectCard),
            SelectCardClickListener(this@CardBalanceFragment)
        )

        requireView().findViewById<TextView>(R.id.edtCvv2).addTextChangedListener(Cvv2Watcher(this@CardBalanceFragment))
        requireView().findViewById<TextView>(R.id.edtExpireDateMonth).addTextChangedListener(ExpireMonthWatcher(this@CardBalanceFragment))
        requireView().findViewById<TextView>(R.id.edtExpireDateYear).addTextChangedListener(ExpireYearWatcher(this@CardBalanceFragment))
        requireView().findViewById<TextView>(R.id.edtCardNumber).addTextChangedListener(CardNumberWatcher(this@CardBalanceFragment))

        requireView().findViewById<EditText>(R.id.edtCvv2).customSelectionActionModeCallback = NoActionModeCallback.callback
        requireView().findViewById<EditText>(R.id.edtCardNumber).customSelectionActionModeCallback = NoActionModeCallback.callback


        Log.d(TAG, "initObservers: ")


        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        getViewModel().isVisible.observe(viewLifecycleOwner, LoadingObserver(this@CardBalanceFragment))
        getViewModel().cardsStateLiveData.observe(viewLifecycleOwner, CardsStateObserver(this@CardBalanceFragment))
        getViewModel().cardsResultLiveData.observe(viewLifecycleOwner, CardsResultObserver(this@CardBalanceFragment))
        getViewModel().randomKeyLiveData.observe(viewLifecycleOwner, RandomKeyObserver(this@CardBalanceFragment))
        getViewModel().otpLiveData.observe(viewLifecycleOwner, OtpObserver(this@CardBalanceFragment))
        getViewModel().balanceLiveData.observe(viewLifecycleOwner, BalanceObserver(this@CardBalanceFragment))
    }


    /**
     * Only one countdown exists at a time; starting or resetting cancels the previous one.
     */
    var secondPasswordTimer: CountDownTimer? = null
    /**
     * Ends the countdown and re-enables the button. autoFill true is the end-of-countdown case: it
     * shows the resend label with a refresh icon and sets isCardLoading true. false shows the
     * first-request label and sets isCardLoading false.
     */
    fun resetSecondPasswordState(autoFill: Boolean) {
        Log.d(TAG, "onSecondPasswordTimerFinished: ")
        secondPasswordTimer?.cancel()

        ButtonBinder.instance.setButtonEnabled(binding.btnSecondPassword, true)
        if (autoFill) {
            requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                getString(R.string.resend)
            Glide.with(App.i()).load(R.drawable.ic_refresh)
                .into(requireView().findViewById<ImageView>(R.id.imgSecondPassword))
            getViewModel().isCardLoading.value = true
        } else {
            requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                getString(R.string.requestForSecondPassword)
            getViewModel().isCardLoading.value = false
        }
    }

    /**
     * Builds the receipt data for a card balance result and moves to the receipt screen.
     */
    fun showReceiptPage(success: Boolean, description: String, refNo: String, traceNo: String) {
        Log.d(TAG, "showReceiptPage: ")
        // The error text is kept only on failure, and the trace number travels in the data field.
        val data = ReceiptPageData(
            receiptType = ReceiptType.cardBalance,
            success = success,
            errorDescription = if (!success) description else "",
            successDescription = if (success) "" else getString(R.string.sourceBankNotResponding),
            refId = refNo,
            data = traceNo,
            serviceType = 10
        )
        // Sends one of two fixed event tokens depending on the outcome, with force set in both
        // cases.
        if (success) trackEvent("r456jp", force = true) else trackEvent("baw57w", force = true)
        val direction = CardBalanceToReceiptDirection(true, data, false, "", false)
        // navigateSafe is used for the move to the receipt screen.
        findNavController().navigateSafe(direction)

    }


    /**
     * pastTime is the value handed in: zero or less means a send is happening now, and a positive
     * value means a countdown is being resumed.
     */
    fun startResendSecondPasswordTimer(pastTime: Long) {
        Log.d(TAG, "startResendSecondPasswordTimer: ")
        // Only a new send records the time in sp for the typed card number; a resumed countdown
        // leaves that record unchanged.
        if (pastTime <= 0L)
            sp.notifySendSecondPassword(
                requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()
            )

        Log.d(TAG, "onSecondPasswordTimerStart: ")
        secondPasswordTimer?.cancel()

        // The button stays disabled and shows a timer icon until onFinish calls
        // resetSecondPasswordState(true).
        ButtonBinder.instance.setButtonEnabled(binding.btnSecondPassword, false)
        Glide.with(requireContext()).load(R.drawable.ic_timer)
            .into(requireView().findViewById<ImageView>(R.id.imgSecondPassword))
        getViewModel().isCardLoading.value = true

        // The window is 120 seconds, so pastTime 30 gives a 90-second timer, and a new send with
        // pastTime 0 gives the full 120.
        var startTime = 120 - pastTime
        secondPasswordTimer = object : CountDownTimer(startTime * 1000, 1000) {
            override fun onFinish() {
                Log.d(TAG, "onFinish: ")
                resetSecondPasswordState(true)
            }

            // Shows startTime and then decrements it, so the label counts down from startTime one
            // step per tick; with startTime 90 the first tick shows 90.
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "onTick: ")
                requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                    "${startTime--} ${getString(R.string.second)}"
            }
        }.start()
    }

    /**
     * Matches the consent activity started by the receiver in onCreate with the result handled in
     * onActivityResult.
     */
    val smsConsentRequestCode = 1002

    /**
     * Handles only the SMS consent result; the click is logged for any result code, but text is
     * read only on RESULT_OK with data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == smsConsentRequestCode) {
            logClickEvent(prefix = "${clickEventPrefix}otp_google_allow_btn")
            if (resultCode == Activity.RESULT_OK && data != null) {
                val messages = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (messages != null) {
                    // Keeps the first line containing the R.string.pass text and removes every
                    // non-digit, so a matching line with "12 34" yields "1234". When no line
                    // matches, indexing [0] throws, the catch returns null, and the field is left
                    // unchanged.
                    val otp = try {
                        messages.split("\n")
                            .filter { it.contains(getString(R.string.pass)) }.toTypedArray()[0].filter { it.isDigit() }
                    } catch (e: Exception) {
                        null
                    }

                    if (otp != null) binding.edtSecondPassword.setText(otp)
                }
            }
        }
    }


    /**
     * The receiver is registered here, before any view exists, so a consent event can arrive at
     * any point while the fragment lives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        smsVerificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only SMS_RETRIEVED_ACTION with status SUCCESS is handled; other status codes do
                // nothing.
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get consent intent
                            val consentIntent = extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                // Start activity to show consent dialog to user
                                startActivityForResult(consentIntent, smsConsentRequestCode)

                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to senders holding that permission,
        // and the Handler delivers onReceive on the thread that created it.
        requireActivity().registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION, Handler()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView: ")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_balance, container, false)
        // The binding follows the view lifecycle, and the view model is bound so layout
        // expressions can read its state.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getViewModel()

        return binding.root
    }

    /**
     * The countdown is cancelled here because onTick and onFinish call requireView, which throws
     * once the view is gone.
     */
    override fun onDestroyView() {
        try {
            Log.d(TAG, "onDestroyView: ")
            secondPasswordTimer?.cancel()
            secondPasswordTimer = null
        } catch (ex: Exception) {

        }
        super.onDestroyView()

    }

    /**
     * Unregisters the receiver that onCreate registered on the activity; a failure is ignored so
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            Log.d(TAG, "unregisterSmsRetrieverService: ")
            activity?.unregisterReceiver(smsVerificationReceiver)
        } catch (ex: Exception) {

        }
        super.onDestroy()
    }

}
