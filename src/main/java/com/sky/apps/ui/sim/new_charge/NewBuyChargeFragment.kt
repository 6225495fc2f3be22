/*
 * Drives the screen for buying a prepaid mobile charge: the user picks an operator, a charge type
 * and an amount, then submits to a payment screen. The shown phone number and the view model's
 * chargeRequest stay in step, because every phone change runs findPhoneNumberOperator, which
 * clicks the matching operator icon so the operator handler reloads charge types and amounts.
 * Picking a type or an amount writes it into the view model, and submitCharge reads the request
 * back to choose the next screen. Submitting first requires a saved national code. Results from
 * payment, custom-amount and contact screens come back through observers registered in
 * onViewCreated.
 */
package com.sky.apps.ui.sim.new_charge

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton
import com.sky.apps.data.apiDataModel.simPackage.ChargeAmounts
import com.sky.apps.data.apiDataModel.simPackage.ChargeModel
import com.sky.apps.data.apiDataModel.simPackage.ChargeTypes
import com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet
import com.sky.apps.ui.bottomSheets.phone_numbers.PhoneNumbersBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import unnamed.BalanceObserver
import unnamed.BuyChargePaymentObserver
import unnamed.ChargeAmountsAdapter
import unnamed.ChargeRequestObserver
import unnamed.ChargeTypesAdapter
import unnamed.ContactPickResultCallback
import unnamed.DesiredAmountObserver
import unnamed.DisplayUtils
import unnamed.FragmentNewBuyChargeBinding
import unnamed.InquiryObserver
import unnamed.OperatorPrefixes
import unnamed.OperatorPrefixes.OperatorType
import unnamed.PaymentResultObserver
import unnamed.ReferenceObserver
import unnamed.ResultObserver
import unnamed.fromPersianToEnglishNumber
import unnamed.getResultLiveData
import unnamed.navigateSafely
import unnamed.prepareNavigation

@AndroidEntryPoint
class NewBuyChargeFragment : BaseFragment(), ChargeTypesAdapter.ChargeTypeListener,
    PhoneNumbersBottomSheet.PhoneNumberSelectListener, View.OnClickListener,
    ChargeAmountsAdapter.ChargeAmountListener, PhoneNumbersBottomSheet.DismissListener,
    PhoneNumbersBottomSheet.ContactSelectListener {

    /**
     * Holds the class's simple name, used as the log tag and as the screen name in logScreen and
     * logScreenView.
     */
    val logTag: String = NewBuyChargeFragment::class.java.simpleName

    lateinit var chargeTypesAdapter: ChargeTypesAdapter
    lateinit var chargeAmountAdapter: ChargeAmountsAdapter

    @Inject
    lateinit var sp: SharedPref

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! uses are valid only
     * between those two calls.
     */
    private var binding: FragmentNewBuyChargeBinding? = null
    
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; the picked contact is handled by
     * ContactPickResultCallback.
     */
    private var contactLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactPickResultCallback(this))

    /**
     * Re-reads viewModel.chargeRequest on every access, so each use sees the view model's current
     * request object.
     */
    private val submitCardChargeReq: SubmitCardChargeReq get() = viewModel.chargeRequest
    /**
     * Runs when the submit button is tapped and again from the national-code callback. Each retry
     * repeats the national-code check, so the request only goes ahead once sp reports a code.
     */
    private fun submitCharge() {
        if (sp.userHasNationalCode().not()) {
            getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    Log.d(logTag, "onNationalCodeSavedSuccessfully: ")
                    submitCharge()
                }
            })
            return
        }

        logEvent(eventName = clickEventPrefix + "submit")

        // A string amount of "-1" marks the custom-amount choice, which goes to the custom charge
        // screen instead of payment.
        if (submitCardChargeReq.amount == "-1") {
            navigateTo(
                NewBuyChargeFragmentDirections.actionNewBuyChargeFragmentToBuyCustomChargeD1(
                    isFromCharge = true,
                    submitCardChargeReq = submitCardChargeReq
                )
            )
            return
        }

        Log.d(logTag, "navigateToPaymentPay: ")

        navigateToPaymentPay(submitCardChargeReq)

        return
    }

    /**
     * Fills transactionInfo from the request's mobile number, then opens the payment screen with
     * the title, amount, icon, displayed phone number, request body and a wallet balance request
     * of order type "TOPUP". The many positional nulls and empty strings fill the generated
     * action's other arguments.
     */
    private fun navigateToPaymentPay(body: SubmitCardChargeReq) {

        submitCardChargeReq.transactionInfo = TransactionInfo(submitCardChargeReq.mobileNumber)
        Log.d(logTag, "navigateToPaymentPay: body : $body ")
        Log.d(logTag, "navigateToPaymentPay:type : ${body.rechargeType} ")

        val walletBalanceRequestModel = WalletBalanceRequestModel()
        walletBalanceRequestModel.orderType = "TOPUP"
        walletBalanceRequestModel.clientId = "YOUR_CLIENT_ID"

        navigateTo(
            NewBuyChargeFragmentDirections.actionBuyChargeFragmentNewToPaymentPayFragment2(
                NewBuyChargeFragment::class.java.simpleName,
                getString(R.string.buyCardCharge),
                body.amount,
                R.drawable.ic_buy_charge,
                requireView().findViewById<TextView>(R.id.phoneNumberTv).text.toString().fromPersianToEnglishNumber(),
                body,
                null,
                "",
                "",
                null,
                null,
                "charge",
                "",
                null,
                null,
                "",
                "",
                null,
                "",
                walletBalanceRequestModel
            )
        )
    }

    /**
     * Wires the click listeners, shows the stored number with a leading 0, and builds both
     * adapters from the screen width. It ends with setMobileNumber, which selects the operator and
     * so replaces the adapters' first contents.
     */
    private fun initView(view: View) {
        Log.i(logTag, "initView: ")
        binding!!.backView.title = getString(R.string.buyCardCharge)

        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.mciChargeIv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.mtnChargeIv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.rightelChargeIv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.phoneNumberLl).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.submitBtn).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.phoneNumberTv).text = "0${viewModel.mobileNumber}"

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        chargeTypesAdapter = ChargeTypesAdapter(this, width)
        requireView().findViewById<RecyclerView>(R.id.chargesTypeRv).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.chargesTypeRv).adapter = chargeTypesAdapter

        // Starts the amount grid with the NORMAL charge type for the operator derived from the
        // stored number. The operator click that setMobileNumber triggers reloads the same list.
        val chargeAmounts =
            viewModel.getChargeAmounts(operator = OperatorPrefixes.getOperatorType(viewModel.mobileNumber).toString(), chargeType = ChargeTypes.NORMAL.toString())
        chargeAmountAdapter = ChargeAmountsAdapter(
            chargeAmounts,
            displayMetrics.widthPixels,
            this,
            resources.displayMetrics.scaledDensity
        )

        // Amounts are laid out three per row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.chargeAmountsRv).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.chargeAmountsRv).adapter = chargeAmountAdapter

        setMobileNumber()

    }

    /**
     * Writes the stored number back through setPhoneNumber and selects its operator. It runs once
     * on view creation.
     */
    private fun setMobileNumber() {
        Log.d(logTag, "setMobileNumber: ")
        viewModel.setPhoneNumber(viewModel.mobileNumber)
        findPhoneNumberOperator(viewModel.mobileNumber)
    }

    /**
     * Reuses the click handlers through performClick, so choosing an operator from a number runs
     * the same path as a user tap. For NONE nothing is clicked and the earlier operator, types and
     * amounts stay as they are.
     */
    private fun findPhoneNumberOperator(mobileNumber: String) {
        Log.d(logTag, "findPhoneNumberOperator: ")
        when (OperatorPrefixes.getOperatorType(mobileNumber)) {
            OperatorType.MCI -> {
                requireView().findViewById<ImageView>(R.id.mciChargeIv).performClick()
            }

            OperatorType.MTN -> {
                requireView().findViewById<ImageView>(R.id.mtnChargeIv).performClick()
            }

            OperatorType.RTL -> {
                requireView().findViewById<ImageView>(R.id.rightelChargeIv).performClick()
            }

            OperatorType.NONE -> Unit
        }
    }

    private var isNavigating = false
    /**
     * Marks the tapped type as active, stores its operator and type in the view model, and reloads
     * the amount grid for that operator and type. The amount adapter's earlier selection is
     * replaced along with its items.
     */
    override fun onChargeTypeClicked(chargeModel: ChargeModel, position: Int) {
        Log.d(logTag, "onChargeTypeClicked: ")
        logEvent(eventName = clickEventPrefix + "charge_type")
        chargeTypesAdapter.setActiveItem(position)
        viewModel.setOperatorId(chargeModel.operator)
        viewModel.setChargeType(chargeModel.chargeType)
        chargeAmountAdapter.setItems(viewModel.getChargeAmounts(chargeModel.operator, chargeModel.chargeType))
    }

    /**
     * Each operator branch does the same steps for its own code: it loads that operator's charge
     * types, resets the type to NORMAL, reloads the amounts, enlarges its own icon and shrinks the
     * other two.
     */
    override fun onClick(v: View) {
        Log.d(logTag, "onClick: ")
        when (v.id) {
            R.id.btnBack -> {
                navigateBack()
            }

            R.id.submitBtn -> {
                submitCharge()
            }

            R.id.mciChargeIv -> {
                logEvent(eventName = clickEventPrefix + "sim_type_mci")
                chargeTypesAdapter.setItems(viewModel.providesMciChargeTypes())
                viewModel.setOperatorId("MCI")
                viewModel.setChargeType(ChargeTypes.NORMAL.toString())
                chargeAmountAdapter.setItems(viewModel.getChargeAmounts("MCI", ChargeTypes.NORMAL.toString()))
                scaleViewLarger(requireView().findViewById(R.id.mciChargeIv))
                scaleViewSmaller(requireView().findViewById(R.id.mtnChargeIv))
                scaleViewSmaller(requireView().findViewById(R.id.rightelChargeIv))
            }

            R.id.rightelChargeIv -> {
                logEvent(eventName = clickEventPrefix + "sim_type_rightel")
                chargeTypesAdapter.setItems(viewModel.providesRtlCharges())
                viewModel.setOperatorId("RTL")
                viewModel.setChargeType(ChargeTypes.NORMAL.toString())
                chargeAmountAdapter.setItems(viewModel.getChargeAmounts("RTL", ChargeTypes.NORMAL.toString()))
                scaleViewLarger(requireView().findViewById(R.id.rightelChargeIv))
                scaleViewSmaller(requireView().findViewById(R.id.mtnChargeIv))
                scaleViewSmaller(requireView().findViewById(R.id.mciChargeIv))
            }

            R.id.mtnChargeIv -> {
                logEvent(eventName = clickEventPrefix + "sim_type_mtn")
                chargeTypesAdapter.setItems(viewModel.providesMtnCharge())
                viewModel.setOperatorId("MTN")
                viewModel.setChargeType(ChargeTypes.NORMAL.toString())
                chargeAmountAdapter.setItems(viewModel.getChargeAmounts("MTN", ChargeTypes.NORMAL.toString()))
                scaleViewLarger(requireView().findViewById(R.id.mtnChargeIv))
                scaleViewSmaller(requireView().findViewById(R.id.mciChargeIv))
                scaleViewSmaller(requireView().findViewById(R.id.rightelChargeIv))
            }

            // The phone row opens the number picker, and its selection comes back through
            // onPhoneNumberSelected, onContactPick or onDismiss.
            R.id.phoneNumberLl -> {
                Log.i(logTag, "onClick: change number tv")
                logEvent(eventName = clickEventPrefix + "change_number_buy_charge")
                openPhoneBottomSheet()
            }
        }
    }

    private fun openPhoneBottomSheet() {
        // Passes this fragment three times, matching the three PhoneNumbersBottomSheet listener
        // interfaces it implements, with "charge" as the last argument.
        PhoneNumbersBottomSheet(this, this, this, "charge").show(parentFragmentManager, "phoneNumber")
    }

    override fun onDismiss() {
        Log.d(logTag, "onDismiss: ")
        // The text is refreshed after a short delay, which gives the bottom sheet's selection time
        // to update viewModel.mobileNumber first. If the view is gone by then, nothing is set.
        requireView().findViewById<TextView>(R.id.phoneNumberTv).postDelayed({
            view?.findViewById<TextView>(R.id.phoneNumberTv)?.text = "0${viewModel.mobileNumber}"
        }, 100)
    }

    /**
     * Amount -1 is the custom-amount tile. It opens the custom charge screen, yet the code still
     * goes on to store "-1" as the amount and scroll.
     */
    override fun onAmountClicked(chargeAmounts: ChargeAmounts, position: Int) {
        Log.d(logTag, "onAmountClicked: ")
        chargeAmountAdapter.setActiveAmount(position)
        if (chargeAmounts.amount == -1) {
            navigateTo(
                directions = NewBuyChargeFragmentDirections
                    .actionNewBuyChargeFragmentToBuyCustomChargeD1(
                        isFromCharge = true,
                        submitCardChargeReq = submitCardChargeReq
                    )
            )
        }
        viewModel.setChargeAmount(chargeAmounts.amount.toString())

        // Posted so the scroll to the top runs after the grid has laid out its new active state.
        requireView().findViewById<ScrollView>(R.id.scrollView).post {
            requireView().findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_UP)
        }
    }

    /**
     * Strips one leading 0 and shows the number with a single 0 prefix. For example "09121234567"
     * is stored as "9121234567" and shown as "09121234567", and a number given without the 0 is
     * shown the same way. getOrElse makes an empty string fall back to '1', so it is left
     * unchanged rather than failing on substring.
     */
    override fun onPhoneNumberSelected(phoneNumber: String) {
        var phoneNumber = phoneNumber
        Log.d(logTag, "onPhoneNumberSelect: phone Number : $phoneNumber")
        if (phoneNumber.getOrElse(0) { '1' } == '0') {
            phoneNumber = phoneNumber.substring(1)
        }

        requireView().findViewById<TextView>(R.id.phoneNumberTv).text = "0$phoneNumber"
        Log.d(logTag, "onPhoneNumberSelect: body phoneNumber : $phoneNumber")

        // Stores the number without its 0, then picks the operator from that same form.
        viewModel.setPhoneNumber(phoneNumber)
        findPhoneNumberOperator(phoneNumber)
        Log.d(logTag, "onPhoneNumberSelect: charge body : $submitCardChargeReq")
    }

    /**
     * Animates the view to 1.35 times its size over 200 ms and raises it by 25 dp, so the chosen
     * operator icon stands out. animate() returns the view's single animator, so both scale calls
     * share it.
     */
    fun scaleViewLarger(view: View) {
        Log.d(logTag, "scaleIvLarger: ")
        view.animate().scaleY(1.35f).duration = 200
        view.animate().scaleX(1.35f).duration = 200
        view.elevation = DisplayUtils.dpToPx(requireContext(), 25f)
    }

    /**
     * Undoes scaleViewLarger, going back to normal scale and zero elevation.
     */
    fun scaleViewSmaller(view: View) {
        Log.d(logTag, "scaleIvSmaller: ")
        view.animate().scaleY(1f).duration = 200
        view.animate().scaleX(1f).duration = 200
        view.elevation = 0f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(logTag, "onCreateView: ")
        binding = FragmentNewBuyChargeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * initView runs before the observers are attached. Its performClick path updates the view
     * model before any LiveData observer is listening.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Log.d(logTag, "onViewCreated: ")
        logScreen(viewEventPrefix + logTag)
        initView(view)
        initObserver()
        handleResults()
        Log.d(logTag, "onViewCreated: get mno : ${OperatorPrefixes.getOperatorType(viewModel.mobileNumber)}")
        Log.d("DateTimeUtils", "getCurrentDateJavaFormat: ")
        // The formatted current time is only written to the log.
        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
        Log.d(logTag, "onViewCreated: $currentDate")
    }

    /**
     * Shows the success or failure result dialog, hides the loader and opens the receipt page. In
     * the receipt data the transaction id becomes the title and the message becomes the tracking
     * code. The phone number goes into the message only on failure, and the message is empty on
     * success.
     */
    private fun showReceipt(success: Boolean, transactionId: String?, message: String?, chargeType: String, phoneNumber: String, amount: String) {
        Log.d(logTag, "showReceipt:")

        if (success) {
            showResultDialog("n2uwzr", isCancelable = true)
        } else {
            showResultDialog("9cj84u", isCancelable = true)
        }

        requireView().findViewById<View>(R.id.loading).visibility = View.GONE

        val receiptPageData = ReceiptPageData(
            type = ReceiptType.cardCharge,
            success = success,
            canRetry = false,
            title = transactionId,
            chargeType = chargeType,
            reload = 0,
            trackingCode = message,
            message = if (success) "" else phoneNumber,
            amount = amount
        )

        // Called just before navigateSafely, which moves on to the receipt destination.
        prepareNavigation()

        findNavController().navigateSafely(
            NewBuyChargeFragmentDirections.actionNewBuyChargeFragmentToReceiptFragment1(
                true,
                receiptPageData,
                false,
                "",
                false
            )
        )

    }


    override fun onResume() {
        super.onResume()
        logScreenView(logTag, true)
    }

    override fun onDestroyView() {
        Log.i(logTag, "onDestroyView: ")
        binding = null
        super.onDestroyView()
    }

    /**
     * Called by the phone bottom sheet when the user chooses to pick from contacts.
     */
    override fun onContactPick() {
        Log.d(logTag, "onContactSelected: ")
        startContactActivity()
    }

    private fun startContactActivity() {
        Log.d(logTag, "startContactActivity: ")
        // Asks the system picker for a phone entry by its content type,
        // "vnd.android.cursor.dir/phone_v2", and the result is delivered to contactLauncher's
        // callback.
        val contactIntent = Intent(Intent.ACTION_PICK).apply {
            type = "vnd.android.cursor.dir/phone_v2"
        }
        contactLauncher.launch(contactIntent)
    }

    /**
     * Created lazily on first access, so reading it in a property initializer would run before the
     * fragment is attached. The getters and methods above only touch it after the view exists.
     */
    private val viewModel by viewModels<NewBuyChargeVm>()
    /**
     * Each observer gets this fragment and is bound to viewLifecycleOwner, so it stops when the
     * view is destroyed and is attached again when the view is recreated.
     */
    private fun initObserver() {
        Log.d(logTag, "initObserver: ")
        viewModel.chargeRequestState.observe(viewLifecycleOwner, ChargeRequestObserver(this))
        viewModel.referenceState.observe(viewLifecycleOwner, ReferenceObserver(this))
        viewModel.balanceState.observe(viewLifecycleOwner, BalanceObserver(this))
        viewModel.inquiryState.observe(viewLifecycleOwner, InquiryObserver(this))
        viewModel.resultState.observe(viewLifecycleOwner, ResultObserver(this))
    }

    /**
     * Listens for results that other destinations leave under these keys. The safe calls skip any
     * key for which getResultLiveData returns null.
     */
    private fun handleResults() {
        Log.d(logTag, "handleResults:")
        getResultLiveData<PaymentResult>("KEY_PAYMENT_RESULT")?.observe(viewLifecycleOwner, PaymentResultObserver(this))
        getResultLiveData<PhoneNumberResult>("get_charge_with_desired_amount")?.observe(viewLifecycleOwner, DesiredAmountObserver(this))
        getResultLiveData<PaymentResult>("BUY_CHARGE_PAYMENT")?.observe(viewLifecycleOwner, BuyChargePaymentObserver(this))
    }
}
