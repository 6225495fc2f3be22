/*
 * Collects card details for a payment, checks them, and gets a one-time second password. The
 * password can be resent after a countdown and can be filled in from an SMS through the SMS User
 * Consent API. The card data then goes to PaymentFragmentVM, and a PaymentResult is returned to
 * the previous navigation entry. Typed input is checked in onClickSendSecondPassword and
 * onClickConfirm before any view-model call. The observer classes registered in initObservers take
 * this fragment and call back into its public methods, such as handleInquiryResult,
 * startResendSecondPasswordTimer and onSelectCardFromList. The SMS receiver lives from onCreate to
 * onDestroy, and FLAG_SECURE and the countdown live from onViewCreated to onDestroyView.
 */
package com.sky.apps.ui.payment

import android.app.Activity.RESULT_OK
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
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentPaymentBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.localDataModel.PaymentResult
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import javax.inject.Inject
import unnamed.AesKeyObserver
import unnamed.AfterTextChangedWatcher
import unnamed.BackClickListener
import unnamed.ButtonBinder
import unnamed.CardDetailsObserver
import unnamed.CardNumberAfterTextChanged
import unnamed.CardNumberTextWatcher
import unnamed.CardNumberValidator
import unnamed.CardObserver
import unnamed.CardsObserver
import unnamed.CleanCardNumberClickListener
import unnamed.ConfirmClickListener
import unnamed.Cvv2TextWatcher
import com.telnorio.ewano.core.util.calendar.DateTimeUtils
import unnamed.ExpireMonthTextWatcher
import unnamed.ExpireYearTextWatcher
import unnamed.InquiryObserver
import unnamed.IpgSubmitObserver
import unnamed.NationalCodeRequiredCallback
import unnamed.PaymentConfirmObserver
import unnamed.PaymentFragmentArgs
import unnamed.PaymentSubmitObserver
import unnamed.SaveObserver
import unnamed.SecondPasswordClickListener
import unnamed.SelectCardClickListener
import unnamed.SelectionCallbacks
import unnamed.SmsConsentFailureListener
import unnamed.SmsConsentSuccessListener
import com.telnorio.ewano.core.util.asInt
import unnamed.formatPrice

/**
 * Hilt entry point, so sp is injected and the view model comes from the Hilt-aware viewModels()
 * delegate.
 */
@AndroidEntryPoint
class PaymentFragment : BaseFragment() {

    /**
     * Used for the national-code check and to store, per card number, when the second password was
     * last requested.
     */
    @Inject
    lateinit var sp: SharedPref

    private val TAG = PaymentFragment::class.java.simpleName

    /**
     * Request code for the consent dialog, matched again in onActivityResult to recognise its
     * result.
     */
    private val smsConsentRequestCode = 1002
    /**
     * Created once in onCreateView and reused when the view is recreated, so listeners attached in
     * initEwanoGetWay stay on the same views.
     */
    private lateinit var binding: FragmentPaymentBinding
    private val viewModel: PaymentFragmentVM by viewModels()
    /**
     * Navigation arguments carrying the card number, amount, loading flag, labels and the order id
     * returned in PaymentResult.
     */
    private val args: PaymentFragmentArgs by navArgs()

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it also receives
     * broadcasts while the view is destroyed.
     */
    private lateinit var smsVerificationReceiver: BroadcastReceiver
    /**
     * Cancelled in handleInquiryResult once the inquiry outcome is final.
     */
    private var inquiryTimer: Timer? = null

    /**
     * Starts at 1 and is post-incremented on each non-successful inquiry. The checks see 1, 2 and
     * then 3, so the third failed result ends the payment.
     */
    private var inquiryRetryCount = 1

    /**
     * Resend countdown, cancelled before a new one starts and in onDestroyView.
     */
    private var secondPasswordTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handles SMS_RETRIEVED_ACTION broadcasts. On SUCCESS it launches the consent intent,
        // which asks the user to share one message, and the answer comes back in onActivityResult.
        // Any other status code, such as a timeout, is ignored.
        smsVerificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    // The extras and the status are forced non-null here, so a broadcast missing
                    // either throws inside onReceive.
                    val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status?

                    when (smsRetrieverStatus!!.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get consent intent
                            val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            // If the consent activity cannot be started, the stack trace is
                            // printed and the password must be typed by hand.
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
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver this broadcast. The
        // no-argument Handler uses the looper of the thread running onCreate, the main thread, so
        // onReceive runs there.
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        val handler = Handler()
        requireActivity().registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            handler
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the consent result when the user allowed sharing and returned data; a
        // denied consent leaves the field untouched.
        if (requestCode == smsConsentRequestCode && resultCode == RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            // Takes the first line of the SMS containing the R.string.pass text and keeps its
            // digits. For example, a matching line "... 4821 ..." yields "4821". With no matching
            // line, indexing [0] throws, code becomes null and the field is left as is. A matching
            // line with no digits yields an empty string, which clears the field.
            val code = try {
                message.split("\n")
                    .filter { it.contains(getString(R.string.pass)) }
                    .toTypedArray()[0]
                    .filter { it.isDigit() }
            } catch (e: Exception) {
                null
            }
            if (code != null) {
                binding.edtSecondPassword.setText(code)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView:")
        // The first call inflates and binds the layout to the view model. Later calls reuse the
        // existing binding.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false)
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
        } else {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        }
        return binding.root
    }

    /**
     * Guards one-time setup, because the binding and its listeners survive view recreation.
     * Observers, tied to viewLifecycleOwner, are registered again every time below.
     */
    private var isFirstView = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        if (isFirstView) {
            isFirstView = false

            viewModel.getDefaultCard()
            initView()
            initEwanoGetWay()
        }

        initObservers()

        // Blocks screenshots and screen recording while card data is visible; onDestroyView clears
        // the flag.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Copies the navigation arguments into the view model. Setting cardNumber's value lets the
     * bound layout show the passed card number.
     */
    private fun initView() {
        Log.d(TAG, "initView:")
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(BackClickListener(
            this
        ))
        viewModel.cardNumber.value = args.cardNumber
        viewModel.isLoading = args.isLoading
        viewModel.amount = args.amount
    }

    /**
     * Wires every input listener and click handler once per binding. The card number field gets
     * two watchers: one for after-text-changed handling and CardNumberTextWatcher.
     */
    private fun initEwanoGetWay() {
        Log.d(TAG, "initEwanoGetWay:")
        requireView().findViewById<EditText>(R.id.edtCardNumber)
            .addTextChangedListener(AfterTextChangedWatcher(CardNumberAfterTextChanged(this)))
        requireView().findViewById<ImageView>(R.id.imgCleanCardNumberBox).setOnClickListener(
            CleanCardNumberClickListener(this)
        )
        requireView().findViewById<TextView>(R.id.txtFor).text = args.forText
        requireView().findViewById<TextView>(R.id.txtPayableAmount).text =
            viewModel.amount.formatPrice()
        // The title and subtitle from the arguments are used only when the loading flag was
        // passed.
        if (viewModel.isLoading) {
            viewModel.title = args.title
            viewModel.subtitle = args.subtitle
        }
        requireView().findViewById<LoadingButton>(R.id.btnConfirm)
            .setClickListener(ConfirmClickListener(this))
        // Both buttons are bound through ButtonBinder.state, the same object later used to enable
        // and disable btnSecondPassword.
        with(ButtonBinder) {
            state.bindClick(
                requireView().findViewById(R.id.btnSecondPassword),
                SecondPasswordClickListener(this@PaymentFragment)
            )
            state.bindClick(
                requireView().findViewById(R.id.btnSelectCard),
                SelectCardClickListener(this@PaymentFragment)
            )
        }
        requireView().findViewById<EditText>(R.id.edtCvv2)
            .addTextChangedListener(Cvv2TextWatcher(this))
        requireView().findViewById<EditText>(R.id.edtExpireDateMonth)
            .addTextChangedListener(ExpireMonthTextWatcher(this))
        requireView().findViewById<EditText>(R.id.edtExpireDateYear)
            .addTextChangedListener(ExpireYearTextWatcher(this))
        requireView().findViewById<EditText>(R.id.edtCardNumber)
            .addTextChangedListener(CardNumberTextWatcher(this))
        requireView().findViewById<EditText>(R.id.edtCardNumber).requestFocus()

        // Set custom TextView selection callback on EditText
        requireView().findViewById<EditText>(R.id.edtCvv2).customSelectionActionModeCallback =
            SelectionCallbacks.callback
        requireView().findViewById<EditText>(R.id.edtCardNumber).customSelectionActionModeCallback =
            SelectionCallbacks.callback

        // Analytics event marking that the card page was shown.
        logEvent("Payment_Card_Page")
    }

    /**
     * Each observer receives this fragment and reacts to its LiveData by calling the fragment's
     * public methods. Binding to viewLifecycleOwner removes them when the view is destroyed.
     */
    private fun initObservers() {
        Log.d(TAG, "initObservers:")
        viewModel.cards.observe(viewLifecycleOwner, CardsObserver(this))
        viewModel.card.observe(viewLifecycleOwner, CardObserver(this))
        viewModel.cardDetails.observe(viewLifecycleOwner, CardDetailsObserver(this))
        viewModel.aesKey.observe(viewLifecycleOwner, AesKeyObserver(this))
        viewModel.save.observe(viewLifecycleOwner, SaveObserver(this))
        viewModel.paymentSubmit.observe(viewLifecycleOwner, PaymentSubmitObserver(this))
        viewModel.paymentConfirm.observe(viewLifecycleOwner, PaymentConfirmObserver(this))

        viewModel.inquiry.observe(viewLifecycleOwner, InquiryObserver(this))
        viewModel.ipgSubmit.observe(viewLifecycleOwner, IpgSubmitObserver(this))
    }

    /**
     * Starts listening for the SMS before checking the form, and disables the button while
     * checking. Every early return turns the button back on.
     */
    fun onClickSendSecondPassword() {
        Log.d(TAG, "onClickSendSecondPassword:")
        startGoogleSmsReceiverConsent()
        ButtonBinder.state.setViewEnabled(binding.btnSecondPassword, false)
        // A card number fails if CardNumberValidator rejects it, or if it contains "*" while no
        // saved card is selected. A masked number is accepted only with a saved card, whose id is
        // sent instead. Expiry needs two characters in both fields and must pass
        // DateTimeUtils.isExpireDateValid(month, year).
        if (CardNumberValidator.isInvalid(requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()) ||
            (viewModel.selectedCard == null &&
                    requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()
                        .contains("*"))
        ) {
            ButtonBinder.state.setViewEnabled(binding.btnSecondPassword, true)
            showMessage(
                getString(R.string.yourCardNumberIsNotValid),
                isSuccess = false
            )
            return
        } else if (requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.length < 2 ||
            requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.length < 2 ||
            !DateTimeUtils.isExpireDateValid(
                requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.toString().asInt(),
                requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.toString().asInt()
            )
        ) {
            ButtonBinder.state.setViewEnabled(binding.btnSecondPassword, true)
            showMessage(
                getString(R.string.expireDateIsNotValid),
                isSuccess = false
            )
            return
        }

        // A national code is required before a second password can be requested. The dialog gets a
        // callback bound to this fragment.
        if (!sp.userHasNationalCode()) {
            showNationalCodeDialog(NationalCodeRequiredCallback(this))
            ButtonBinder.state.setViewEnabled(binding.btnSecondPassword, true)
            return
        }

        // canSendSecondPassword has side effects: inside the resend window it restarts the
        // countdown and returns false, so no request is sent.
        if (canSendSecondPassword()) {
            ButtonBinder.state.setViewEnabled(binding.btnSecondPassword, false)
            // A typed card is sent by its number and a saved card by its id.
            if (viewModel.selectedCard == null) {
                viewModel.requestSecondPassword(
                    cardNumber = requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()
                )
            } else {
                viewModel.requestSecondPassword(cardId = viewModel.selectedCard!!.id)
            }
            logEvent("Payment_Card_Pin_Request")
        }
    }

    /**
     * startSmsUserConsent(null) accepts a message from any sender. A matching SMS later arrives at
     * smsVerificationReceiver, and the task listeners only report whether listening started.
     */
    private fun startGoogleSmsReceiverConsent() {
        Log.d(TAG, "startGoogleSmsReceiver_consent: ")
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener(SmsConsentSuccessListener(this))
        task.addOnFailureListener(SmsConsentFailureListener(this))
    }

    /**
     * Checks in a fixed order and stops at the first failure: card number, CVV2 with at least 3
     * characters, second password with at least 3 characters, then the expiry date.
     */
    fun onClickConfirm() {
        Log.d(TAG, "onClickConfirm:")
        if (CardNumberValidator.isInvalid(requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()) ||
            (viewModel.selectedCard == null &&
                    requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()
                        .contains("*"))
        ) {
            showMessage(
                getString(R.string.yourCardNumberIsNotValid),
                isSuccess = false
            )
            return
        } else if (requireView().findViewById<EditText>(R.id.edtCvv2).text.length < 3) {
            showMessage(
                getString(R.string.yourCvv2IsNotValid),
                isSuccess = false
            )
            return
        } else if (requireView().findViewById<EditText>(R.id.edtSecondPassword).text.length < 3) {
            showMessage(
                getString(R.string.yourSecondPasswordIsNotValid),
                isSuccess = false
            )
            return
        } else if (requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.length < 2 ||
            requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.length < 2 ||
            !DateTimeUtils.isExpireDateValid(
                requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.toString().asInt(),
                requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.toString().asInt()
            )
        ) {
            showMessage(
                getString(R.string.expireDateIsNotValid),
                isSuccess = false
            )
            return
        }

        // A typed card is added with its expiry as year followed by month, so year "05" and month
        // "12" give "0512". A selected card, when hasCards is true, is updated with its stored
        // number, title and default flag plus the typed expiry. Otherwise an AES key is fetched
        // for the selected card's id with the typed CVV2 and second password.
        if (viewModel.selectedCard == null) {
            viewModel.addNewCard(
                cardNumber = requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString(),
                expireDate = "${requireView().findViewById<EditText>(R.id.edtExpireDateYear).text}${requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text}",
                cvv2 = requireView().findViewById<EditText>(R.id.edtCvv2).text.toString(),
                secondPassword = requireView().findViewById<EditText>(R.id.edtSecondPassword).text.toString()
            )
        } else if (viewModel.hasCards) {
            viewModel.updateCard(
                cardId = viewModel.selectedCard!!.id,
                cardNumber = viewModel.selectedCard!!.cardNumber,
                cardTitle = viewModel.selectedCard!!.cardTitle,
                expireDate = "${binding.edtExpireDateYear.text}${binding.edtExpireDateMonth.text}",
                isDefault = viewModel.selectedCard!!.isDefault
            )
        } else {
            viewModel.fetchAesSecurityKey(
                cardId = viewModel.selectedCard!!.id,
                cvv2 = requireView().findViewById<EditText>(R.id.edtCvv2).text.toString(),
                secondPassword = requireView().findViewById<EditText>(R.id.edtSecondPassword).text.toString()
            )
        }
        Log.d(TAG, "callEvent: ")
        Bundle().putString(
            "Source_PAN_Selection",
            if (viewModel.selectedCard == null) "Entered" else "Selected"
        )

        // Analytics event for a confirm attempt that passed every check.
        logEvent("Payment_Card_Confirm")
    }

    /**
     * Turns the button back on in both cases. true shows the resend label with a refresh icon;
     * false restores the initial request label.
     */
    fun onSecondPasswordTimerFinished(readyToResend: Boolean) {
        Log.d(TAG, "onSecondPasswordTimerFinished:")
        secondPasswordTimer?.cancel()
        ButtonBinder.state.setViewEnabled(binding.btnSecondPassword, true)

        if (readyToResend) {
            requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                getString(R.string.resend)

            Glide.with(requireActivity())
                .load(R.drawable.ic_refresh)
                .into(requireView().findViewById<ImageView>(R.id.imgSecondPassword))

            viewModel.isEnabled.value = true
        } else {
            requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                getString(R.string.requestForSecondPassword)

            viewModel.isEnabled.value = false
        }
    }

    /**
     * pastSecond is the number of seconds since the last request for this card. Zero or less means
     * a new request, so a fresh timestamp is stored under the typed card number.
     */
    fun startResendSecondPasswordTimer(pastSecond: Long) {
        Log.d(TAG, "startResendSecondPasswordTimer:")
        if (pastSecond <= 0) {
            sp.notifySendSecondPassword(requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString())
        }
        Log.d(TAG, "onSecondPasswordTimerStart:")
        secondPasswordTimer?.cancel()
        ButtonBinder.state.setViewEnabled(binding.btnSecondPassword, false)

        Glide.with(requireActivity())
            .load(R.drawable.ic_timer)
            .into(requireView().findViewById<ImageView>(R.id.imgSecondPassword))

        viewModel.isEnabled.value = true

        // The resend window is 120 seconds. For example, pastSecond 45 leaves 75, giving a 75000
        // ms timer that ticks every 1000 ms.
        var secondsLeft = (120L - pastSecond)

        secondPasswordTimer = object : CountDownTimer(secondsLeft * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "onTick: ")
                // Shows the current value and then decrements it, so the first tick in the example
                // reads 75 followed by the R.string.second label.
                requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                    (secondsLeft--).toString() + " " + getString(R.string.second)
            }

            override fun onFinish() {
                Log.d(TAG, "onFinish: ")
                // When time runs out, the button is re-enabled in its resend state.
                onSecondPasswordTimerFinished(true)
            }
        }.start()
    }

    /**
     * Fills the form from a saved card and clears and focuses CVV2, since CVV2 is never prefilled.
     * It also disables the select button.
     */
    fun onSelectCardFromList(selectedCard: CardsRes) {
        Log.d(TAG, "onSelectCardFromList:")
        binding.btnSelectCard.isEnabled = false
        binding.btnSelectCard.isClickable = false
        requireView().findViewById<EditText>(R.id.edtCardNumber)
            .setText(selectedCard.decryptedCardNumber)
        requireView().findViewById<EditText>(R.id.edtExpireDateYear)
            .setText(selectedCard.expireYear)
        requireView().findViewById<EditText>(R.id.edtExpireDateMonth)
            .setText(selectedCard.expireMonth)
        requireView().findViewById<EditText>(R.id.edtCvv2).setText("")
        requireView().findViewById<EditText>(R.id.edtCvv2).requestFocus()
        viewModel.selectedCard = selectedCard
    }

    /**
     * Finishes on the first success or on the third non-successful result. Earlier failures return
     * without doing anything, so the next inquiry result decides.
     */
    fun handleInquiryResult(isPaymentSuccess: Boolean, referenceId: String, paymentDate: String) {
        Log.d(TAG, "handleInquiryResult:")
        if (isPaymentSuccess || inquiryRetryCount++ >= 3) {
            inquiryTimer?.cancel()

            requireView().findViewById<LoadingButton>(R.id.btnConfirm).showLoading(false)

            // orderId and referenceId both take the inquiry's referenceId. errorMessage comes from
            // viewModel.error, and ewanoOrderId comes from the navigation arguments.
            val paymentResult = PaymentResult(
                isPaymentSuccess = isPaymentSuccess,
                amount = viewModel.amount,
                orderId = referenceId,
                referenceId = referenceId,
                paymentDate = paymentDate,
                errorMessage = viewModel.error,
                ewanoOrderId = args.orderId
            )
            paymentDone(paymentResult)
        }
    }

    /**
     * The stored per-card timestamp decides whether a request is allowed. With none in the window
     * (zero or less), the button is reset to its initial state and true is returned. Otherwise the
     * countdown resumes from the elapsed seconds and false is returned.
     */
    fun canSendSecondPassword(): Boolean {
        Log.d(TAG, "canSendSecondPassword:")
        var canSendSecondPassword = false
        val pastSecondsFromLastTryToSendSecondPassword =
            sp.getPastSecondsFromLastTryToSendSecondPassword(
                requireView().findViewById<EditText>(R.id.edtCardNumber).text.toString()
            )
        if (pastSecondsFromLastTryToSendSecondPassword <= 0) {
            canSendSecondPassword = true
            onSecondPasswordTimerFinished(false)
        } else {
            startResendSecondPasswordTimer(pastSecondsFromLastTryToSendSecondPassword)
        }
        return canSendSecondPassword
    }

    /**
     * The result is placed in the savedStateHandle of the previous back-stack entry under
     * "KEY_PAYMENT_RESULT" for that screen to read, then the fragment navigates back. With no
     * previous entry, nothing is stored.
     */
    private fun paymentDone(paymentResult: PaymentResult) {
        Log.d(TAG, "paymentDone:")
        Log.d("Extensions", "setNavigationResult: ")
        findNavController().previousBackStackEntry?.savedStateHandle?.set("KEY_PAYMENT_RESULT", paymentResult)

        navigateBack()
    }

    /**
     * The timer is cancelled here because its onTick calls requireView(), which throws once the
     * view is gone.
     */
    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView:")
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        secondPasswordTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Pairs with the registerReceiver call in onCreate.
     */
    override fun onDestroy() {
        activity?.unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
