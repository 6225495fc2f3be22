/*
 * Shows a card-to-card transfer form for the source card passed in the navigation arguments,
 * collects expiry date, CVV2 and a second password, and hands them to CardToCardPayFragmentVM.
 * Requesting a second password checks the expiry date and makes sure a national code is stored
 * before asking the view model to send it. It also starts the SMS user-consent flow, so an
 * incoming message can fill the password field once the user approves. A 120-second resend
 * countdown per source card number is recorded through SharedPref, so reopening the screen resumes
 * the time left. LiveData events from the view model start the countdown, re-enable the button,
 * show warnings or close the screen.
 */
package com.sky.apps.ui.mainPage.carToCard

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
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BankUtils
import unnamed.CardToCardPayFragmentArgs
import com.telnorio.ewano.core.util.calendar.DateTimeUtils
import unnamed.FragmentCardToCardPayBinding
import unnamed.KeyboardUtils
import unnamed.NoSelectionActionModeCallback
import unnamed.ViewUtils
import com.telnorio.ewano.core.util.asInt
import unnamed.cardNumberFormat
import unnamed.convertNumericToPersianText
import unnamed.toAmountText
import javax.inject.Inject

/**
 * Hilt injects sp when the fragment is attached, through the generated Hilt_ base class;
 * onViewCreated and both request paths read sp, so they depend on that injection having run.
 */
@AndroidEntryPoint
class CardToCardPayFragment : Hilt_CardToCardPayFragment() {
    /**
     * carToCardData supplies card numbers, ids, expiry, amount and flags; it is read again at each
     * use, and only srcCardId and destCardNumber are copied into the view model.
     */
    private val navArgs: CardToCardPayFragmentArgs by navArgs()

    private val TAG = CardToCardPayFragment::class.java.simpleName

    @Inject
    lateinit var sp: SharedPref

    private lateinit var binding: FragmentCardToCardPayBinding

    /**
     * Created and registered on the activity in onCreate and unregistered in onDestroy, so it is
     * initialised before onDestroy reads it.
     */
    private lateinit var smsVerificationReceiver: BroadcastReceiver
    /**
     * The request code sent with the consent intent; onActivityResult parses the SMS only when the
     * result carries this code together with RESULT_OK.
     */
    private val smsConsentRequestCode = 1002

    /**
     * Holds at most one countdown: every start and every finish cancels the current one before the
     * UI changes.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {

        /**
         * An extension declared in the companion, so it runs with the fragment as receiver and can
         * reach its private members. The button is disabled first and re-enabled on every path
         * that sends nothing: an invalid expiry, or a missing national code, where the bottom
         * sheet's callback reruns this whole method. After a send, the button stays disabled until
         * errSecondPassword re-enables it or the countdown started by eventSecondPassword ends.
         */
        @JvmStatic
        fun CardToCardPayFragment.requestSecondPassword() {
            Log.d(
                TAG,
                "onClickSendSecondPassword: "
            )

            logEvent(eventName = "${clickEventPrefix}send_second_password")


            // start sms receiver
            startGoogleSmsReceiver_consent()

            ViewUtils.run {


            binding.btnSecondPassword.setEnable(false)

            val expireDateYear = requireView().findViewById<EditText>(R.id.edtExpireDateYear)

            // Both parts need at least two characters before they are parsed with asInt; a shorter
            // month or year skips the validity check and shows the warning directly.
            if (expireDateYear.text.length >= 2 && requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.length >= 2) {

                if (DateTimeUtils.isExpireDateValid(
                        requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.toString()
                            .asInt(),
                        requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.toString()
                            .asInt()
                    )
                ) {

                    /**
                     * check user national code
                    */
                    if (sp.userHasNationalCode().not()) {
                        showGetUserNationalCodeDialog(
                            object : GetNationalCodeBottomSheet.Callback {
                                override fun invoke() {

                                    requestSecondPassword()

                                }
                            }
                        )

                        binding.btnSecondPassword.setEnable(true)

                    } else {
                        // The expiry goes to the view model year first, e.g. year 05 and month 12
                        // give 0512, the same order onClickConfirm uses.
                        if (navArgs.carToCardData.sourceCardId.isEmpty()) {
                            binding.btnSecondPassword.setEnable(false)


                            // source card is not saved
                            viewModel.submitCardToCard(
                                true,
                                requireView().findViewById<EditText>(R.id.edtExpireDateYear).text
                                    .toString() +
                                        requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text
                                            .toString(),
                                requireView().findViewById<EditText>(R.id.edtCvv2).text.toString(),
                                requireView().findViewById<EditText>(R.id.edtSecondPassword).text.toString(),
                                navArgs.carToCardData,
                                false
                            )
                        } else {
                            // A saved card is identified by its sourceCardId, so only the id and
                            // the amount are sent, without expiry, CVV2 or password.
                            viewModel.requestSecondPasswordForSavedCard(
                                true,
                                navArgs.carToCardData.sourceCardId,
                                navArgs.carToCardData.amount
                            )
                        }
                    }
                } else {
                    // Both parts have two characters but DateTimeUtils.isExpireDateValid rejects
                    // them; re-enabling the button lets the user correct the date and try again.
                    showWarningStringText(getString(R.string.expireDateIsNotValid))

                    binding.btnSecondPassword.setEnable(true)
                }
            } else {
                // Month or year has fewer than two characters, so no date check runs.
                showWarningStringText(getString(R.string.expireDateIsNotValid))

                binding.btnSecondPassword.setEnable(true)
            }
        }}
    }

    private val viewModel: CardToCardPayFragmentVM by viewModels()

    /**
     * Registering here pairs with the unregister in onDestroy, so the receiver stays active while
     * the view is destroyed and recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // here we set a broadcastReceiver and our unique IntentFilter that will be called when sms has received.
        smsVerificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    // Only CommonStatusCodes.SUCCESS is handled; any other status code, such as a
                    // timeout, is ignored and the password has to be typed.
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val consentIntent: Intent? =
                                extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                // Start activity to show consent dialog to user within a limited time window
                                this@CardToCardPayFragment.startActivityForResult(
                                    consentIntent,
                                    smsConsentRequestCode
                                )
                            } catch (e: ActivityNotFoundException) {
                                // A failure to open the dialog is only printed, and the field
                                // stays empty for manual entry.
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
        // SmsRetriever.SEND_PERMISSION limits delivery to senders holding that permission; the
        // Handler is created on the thread running onCreate, so onReceive runs there.
        requireActivity().registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            Handler()
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_card_to_card_pay,
            container,
            false
        )
        // With a lifecycle owner set, LiveData bound in the layout through vm updates the views
        // automatically.
        binding.lifecycleOwner = this
        binding.vm = viewModel

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A denied consent or any other request code leaves the password field untouched.
        if (requestCode == smsConsentRequestCode && resultCode == Activity.RESULT_OK) {

            // The whole SMS text is returned; the code is the digits of the line holding the password label
            data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                val code: String? = try {
                    // Keeps the lines containing the R.string.pass text, takes the first, and
                    // joins every digit on it, including any digits in the label; a line with the
                    // label and 482915 gives 482915. If no line matches, indexing the empty array
                    // throws and code becomes null.
                    message.split("\n")
                        .filter {
                            it.contains(
                                getString(R.string.pass)
                            )
                        }
                        .toTypedArray()[0]
                        .filter { it.isDigit() }
                } catch (_: Exception) {
                    null
                }

                code?.run {
                    // Only fills the field; nothing is submitted until confirm is pressed.
                    binding.edtSecondPassword.setText(this)
                }
            }
        }
    }

    /**
     * destCardNumber and srcCardId are handed to the view model here, before the buttons wired
     * below can trigger any request that uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.destCardNumber = navArgs.carToCardData.destinationCardNumber
        Log.d(TAG, "onViewCreated: ")

        /**
         **********************************************************************************************************************
         * Event
         **********************************************************************************************************************
         */
        val eventName = "$origin$TAG"
        // The screen-view name joins origin with the class simple name held in TAG.
        logScreenView(eventName)


        /**
         **********************************************************************************************************************
         * View [Main]
         **********************************************************************************************************************
         */
        Log.d(TAG, "initView: ")
        binding.toolbar.btnBack.setOnClickListener {
            Log.d(TAG, "onViewCreated: navigate")
            popBackStack()
        }

        // onClickConfirm reads this id back from the view model for token payment.
        viewModel.srcCardId = navArgs.carToCardData.sourceCardId

        /**
         **********************************************************************************************************************
         * View [card Form]
         **********************************************************************************************************************
         */

        requireView().findViewById<TextView>(R.id.txtSourcedCardNumber).text =
            navArgs.carToCardData.sourceCardNumber.cardNumberFormat()

        // The amount is shown formatted as digits, and on the next line as Persian words after
        // conversion to Long.
        requireView().findViewById<TextView>(R.id.txtAmount).text =
            navArgs.carToCardData.amount.toAmountText()
        requireView().findViewById<TextView>(R.id.txtAmountInPersian).text =
            navArgs.carToCardData.amount.toLong().convertNumericToPersianText()

        // BankUtils picks the logo for the imgSourceBankLogo view from the source card number.
        BankUtils.bindImage(
            navArgs.carToCardData.sourceCardNumber,
            requireView().findViewById(R.id.imgSourceBankLogo)
        )


        // The expiry fields are prefilled before their text listeners are attached below, so the
        // prefill does not recompute isDetailsFormNotValid.
        requireView().findViewById<EditText>(R.id.edtExpireDateYear).setText(
            navArgs.carToCardData.sourceCardExpireYear
        )
        requireView().findViewById<EditText>(R.id.edtExpireDateMonth).setText(
            navArgs.carToCardData.sourceCardExpireMonth
        )

        /**
         **********************************************************************************************************************
         * View [secondPasswordStatus resetText]
         **********************************************************************************************************************
         */
        Log.d(TAG, "updateSecondPasswordStatus: ")
        // The value is the number of seconds since the last send for this card, since
        // startResendSecondPasswordTimer subtracts it from 120. Zero or less shows the request
        // label; otherwise the countdown resumes, e.g. 30 seconds elapsed leave 90.
        val remainingSeconds =
            sp.getPastSecondsFromLastTryToSendSecondPassword(navArgs.carToCardData.sourceCardNumber)

        if (remainingSeconds <= 0) {
            onSecondPasswordTimerFinished(false)
        } else {
            startResendSecondPasswordTimer(remainingSeconds)
        }

        /**
         **********************************************************************************************************************
         * View onChange
         **********************************************************************************************************************
         */
        requireView().findViewById<TextView>(R.id.edtCvv2).doOnTextChanged { text, _, _, _ ->

            binding.isDetailsFormNotValid = text.toString().length < 3 ||
                    requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.length < 2 ||
                    requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.length < 2

        }

        // Each of the three listeners recomputes isDetailsFormNotValid from all three fields,
        // using its own new text for its field: the form counts as invalid while CVV2 has fewer
        // than three characters or month or year has fewer than two.
        requireView().findViewById<TextView>(R.id.edtExpireDateMonth).doOnTextChanged { text, _, _, _ ->

            binding.isDetailsFormNotValid =
                requireView().findViewById<EditText>(R.id.edtCvv2).text.length < 3 ||
                        text.toString().length < 2 ||
                        requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.length < 2

        }

        // Same rule as the month listener, with the new year text used for the year.
        requireView().findViewById<TextView>(R.id.edtExpireDateYear).doOnTextChanged { text, _, _, _ ->

            binding.isDetailsFormNotValid =
                requireView().findViewById<EditText>(R.id.edtCvv2).text.length < 3 ||
                        requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.length < 2 ||
                        text.toString().length < 2

        }


        /**
         **********************************************************************************************************************
         * View Action
         **********************************************************************************************************************
         */
        ViewUtils.run {

            // btnSendSecPass
            requireView().findViewById<View>(R.id.btnSecondPassword).setOnSafeClickListener {
                // Runs the companion extension with this fragment as receiver.
                requestSecondPassword()
            }

            // onClickConfirm runs all local checks before anything reaches the view model.
            binding.btnConfirm.setOnLoadingClickListener { onClickConfirm() }

        }

        requireView().findViewById<EditText>(R.id.edtCvv2).customSelectionActionModeCallback =
            NoSelectionActionModeCallback

        /**
         **********************************************************************************************************************
         * observers
         **********************************************************************************************************************
         */
        Log.d(TAG, "initObservers: ")

        // Fires after the view model has sent a second password; passing 0 makes
        // startResendSecondPasswordTimer record the send for this card and run the full 120
        // seconds.
        viewModel.eventSecondPassword.observe(viewLifecycleOwner)
        {
            Log.d(
                TAG,
                "init eventSecondPassword observe: "
            )

            startResendSecondPasswordTimer(0)

        }

        // A successful submission closes the screen.
        viewModel.eventOnSubmitCardToCard.observe(viewLifecycleOwner)
        {
            Log.d(
                TAG,
                "init eventOnSubmitCardToCard observe: "
            )

            popBackStack()

        }

        // Re-enables the button that requestSecondPassword disabled when the send fails; no
        // countdown is started.
        viewModel.errSecondPassword.observe(viewLifecycleOwner) {

            ViewUtils.run {
                binding.btnSecondPassword.setEnable(true)
            }
        }

        // Cancels any running countdown and switches to the resend label and refresh icon at once,
        // as the countdown's end does.
        viewModel.eventResendSecondPassword.observe(viewLifecycleOwner)
        {
            onSecondPasswordTimerFinished(true)
        }

        /**
         **********************************************************************************************************************
         * All error
         **********************************************************************************************************************
         */
        viewModel.err5103.observe(viewLifecycleOwner) {
            // Each error stream carries a message shown as a warning; the form stays open for
            // another try.
            showWarningStringText(it)
        }

        viewModel.err5101.observe(viewLifecycleOwner) {
            showWarningStringText(it)
        }

        viewModel.errCard.observe(viewLifecycleOwner) {
            showWarningStringText(it)
        }

        // A card update event closes the screen, the same way a submission does.
        viewModel.eventCardUpdated.observe(viewLifecycleOwner) {
            popBackStack()
        }
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")

        // Cancelled here because onTick and onFinish call requireView, which throws once the view
        // is gone.
        countDownTimer?.cancel()

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Must match the registration in onCreate on the same activity.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logScreenState(TAG, true)
    }

    /**
     ***********************************************************************************************************************
     * private functions
     ***********************************************************************************************************************
     */

    private fun startGoogleSmsReceiver_consent() {
        Log.d(TAG, "startGoogleSmsReceiver_consent: ")

        val client = SmsRetriever.getClient(requireActivity())
        // A null sender accepts a consent prompt for a message from any sender; listening is
        // started again on every second-password request.
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener {
            Log.d(TAG, "startSmsUserConsent: onSuccess")
        }
        task.addOnFailureListener {
            Log.d(TAG, "startSmsUserConsent: onFailure")
        }
    }

    /**
     * The checks run in order and only the first failure shows a warning: CVV2 under three
     * characters, second password under three, then expiry length and validity. With a valid form
     * and a stored national code, exactly one view model call is made, chosen by card kind;
     * otherwise the national code sheet reruns this method once it is filled.
     */
    private fun onClickConfirm() {

        Log.d(TAG, "onClickConfirm: ")


        logEvent(eventName = "${clickEventPrefix}click_confirm")

        when {
            // check is cvv2 correct
            requireView().findViewById<EditText>(R.id.edtCvv2).text.length < 3 -> showWarningStringText(
                getString(R.string.yourCvv2IsNotValid)
            )
            // check is secondPassword correct
            requireView().findViewById<EditText>(R.id.edtSecondPassword).text.length < 3 -> showWarningStringText(
                getString(R.string.yourSecondPasswordIsNotValid)
            )

            // check is expire month and year correct
            requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.length < 2
                    ||
                    requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.length < 2
                    ||
                    !DateTimeUtils.isExpireDateValid(
                        requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text.toString()
                            .asInt(),
                        requireView().findViewById<EditText>(R.id.edtExpireDateYear).text.toString()
                            .asInt()
                    ) ->
                showWarningStringText(getString(R.string.expireDateIsNotValid))


            else -> {
                /**
                 * first required user national code to proceed pay action
                 */
                // called because user doesn't have NationalCode
                if (sp.userHasNationalCode().not()) {

                    // Nothing is submitted here; the callback repeats every check with the form as
                    // it stands when the sheet finishes.
                    showGetUserNationalCodeDialog(
                        object :
                            GetNationalCodeBottomSheet.Callback {
                            override fun invoke() {

                                onClickConfirm()

                            }
                        }
                    )
                } else {

                    /**
                     * Start Sample Payable Action
                     */
                    Log.d(TAG, "submitCardToCard: ")

                    // Unsaved cards send full details along with the saveSourceCard flag from the
                    // arguments; the expiry is year then month, as in requestSecondPassword.
                    if (navArgs.carToCardData.sourceCardId.isEmpty()) {

                        viewModel.apply {

                            submitCardToCard(
                                false,
                                requireView().findViewById<EditText>(R.id.edtExpireDateYear).text
                                    .toString() +
                                        requireView().findViewById<EditText>(R.id.edtExpireDateMonth).text
                                            .toString(),
                                requireView().findViewById<EditText>(R.id.edtCvv2).text.toString(),
                                requireView().findViewById<EditText>(R.id.edtSecondPassword).text.toString(),
                                navArgs.carToCardData,
                                navArgs.carToCardData.saveSourceCard
                            )
                        }
                    } else {
                        // token payment

                        if (viewModel.isPinRequired) {
                            // When isPinRequired is set on the view model, the saved card is
                            // updated with the expiry entered here, and no payment is submitted in
                            // this call.
                            viewModel.updateCard(
                                navArgs.carToCardData.sourceCardId,
                                navArgs.carToCardData.sourceCardNumber,
                                navArgs.carToCardData.sourceCardTitle,
                                navArgs.carToCardData.sourceCardIsDefault,
                                "${binding.edtExpireDateYear.text}${binding.edtExpireDateMonth.text}"
                            )
                        } else {
                            // Token payment uses the id held in viewModel.srcCardId, which
                            // onViewCreated copied from the arguments.
                            viewModel.submitCardToCardWithToken(
                                viewModel.srcCardId,
                                requireView().findViewById<EditText>(R.id.edtCvv2).text.toString(),
                                requireView().findViewById<EditText>(R.id.edtSecondPassword).text.toString(),
                                navArgs.carToCardData
                            )
                        }
                    }

                    // Hidden only after a request was issued; warnings and the national code sheet
                    // leave the keyboard as it is.
                    KeyboardUtils.hideKeyboard(this)
                }

            }
        }
    }


    /**
     * this method will called every time user request for new second password
     * and starts the 120 second resend countdown
     * @param remainingSeconds seconds passed since the last request; zero or less records a new request
     */
    private fun startResendSecondPasswordTimer(remainingSeconds: Long) {
        Log.d(TAG, "startResendSecondPasswordTimer: ")

        val secondPasswordTimer = 120

        // Only a fresh send stores a timestamp, so resuming with elapsed seconds keeps the
        // original send time instead of restarting the window.
        if (remainingSeconds <= 0) {
            sp.notifySendSecondPassword(navArgs.carToCardData.sourceCardNumber)
        }


        Log.d(TAG, "onSecondPasswordTimerStart")

        // Cancelling first keeps a single countdown even when a send arrives while one is still
        // running.
        countDownTimer?.cancel()

        // disable button
        ViewUtils.run {
            binding.btnSecondPassword.setEnable(false)
        }

        // update timer symbol
        Glide.with(requireContext()).load(R.drawable.ic_timer)
            .into(requireView().findViewById<ImageView>(R.id.imgSecondPassword))

        // The preview button is enabled while counting and in the resend state; only the state
        // before any send disables it.
        viewModel.isPreviewBtnEnable.value = true


        // Seconds left in the window are 120 minus elapsed: 0 gives 120 and 45 gives 75, while 120
        // or more elapsed gives a duration of zero or less.
        var remaining = secondPasswordTimer - remainingSeconds


        countDownTimer =
            object : CountDownTimer(remaining * 1000, 1000L) {

                override fun onTick(millisUntilFinished: Long) {
                    Log.d(TAG, "onTick: ")

                    // The label shows the local counter, then decrements it, so with 75 left the
                    // ticks read 75, 74 and so on, one per second, without using
                    // millisUntilFinished.
                    requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                        "${remaining--} ${getString(R.string.second)}"

                }

                override fun onFinish() {
                    Log.d(TAG, "onFinish: ")

                    // The window has passed, so the resend state is shown.
                    onSecondPasswordTimerFinished(true)

                }
            }.also { it.start() }

    }

    /**
     * stops the countdown and enables the second password button again
     * @param hasSecondPassword if true the resend label and refresh icon are shown
     */
    fun onSecondPasswordTimerFinished(hasSecondPassword: Boolean) {
        Log.d(TAG, "onSecondPasswordTimerFinished: ")

        // Also stops a countdown that is still running when eventResendSecondPassword arrives
        // early.
        countDownTimer?.cancel()

        // set the status to secondPasswordStatus
        ViewUtils.run {
            binding.btnSecondPassword.setEnable(true)
        }

        // update the timer symbol
        if (hasSecondPassword) {
            // true is the resend state after a send. false, used by onViewCreated when no send is
            // pending, shows the request label, disables the preview button and leaves the icon
            // unchanged.
            requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                getString(R.string.resend)
            Glide.with(requireContext()).load(R.drawable.ic_refresh)
                .into(
                    requireView().findViewById<ImageView>(R.id.imgSecondPassword)
                )
            viewModel.isPreviewBtnEnable.value = true
        } else {
            requireView().findViewById<TextView>(R.id.txtSecondPassword).text =
                getString(R.string.requestForSecondPassword)
            viewModel.isPreviewBtnEnable.value = false
        }

    }

}
