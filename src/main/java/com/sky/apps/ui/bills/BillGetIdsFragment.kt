/*
 * Screen where the user enters identifiers for a telephone, mobile, gas, traffic-fine or utility
 * bill, validates them locally, and asks the view model to run an inquiry. The view model's
 * LiveData results come back to observers here, which call submitBill to navigate to payment, or
 * to the traffic-fine page for rahvar. Results from the barcode scanner, the payment gateway,
 * credit payment and the contact picker re-enter through navigation results or onActivityResult.
 * Actions that contact the server first check for a saved national code; if none is saved, they
 * show a bottom sheet and re-run themselves after it is confirmed. Companion helpers map BillType
 * to icons, titles and string keys for other screens.
 */
package com.sky.apps.ui.bills

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.bills.InquiryBillRes
import com.sky.apps.data.apiDataModel.bills.SubmitBillReq
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference
import javax.inject.Inject

import unnamed.BillGetIdsFragmentArgs
import unnamed.BillGetIdsFragmentDirections
import unnamed.BillHelper
import unnamed.ChargeUtils
import unnamed.ClickUtils
import unnamed.DialogBuilder
import unnamed.FragmentBillGetIdsBinding
import unnamed.StringUtils
import unnamed.afterTextChanged
import unnamed.getNavigationResult
import unnamed.getNavigationStringResult

@AndroidEntryPoint
class BillGetIdsFragment : Hilt_BillGetIdsFragment() {
    private val TAG: String = BillGetIdsFragment::class.java.simpleName

    /**
     * Shared with the layout through binding.vm, so the XML reads title, error and list LiveData
     * straight from this view model.
     */
    private val viewModel by viewModels<BillGetIdsFragmentVM>()
    /**
     * Kept across view re-creation (for example, after returning from the back stack) so entered
     * text and manual-mode state survive; onCreateView only inflates it the first time.
     */
    lateinit var binding: FragmentBillGetIdsBinding
    @Inject
    lateinit var sp: SharedPref
    private val args by navArgs<BillGetIdsFragmentArgs>()
    lateinit var billHelper: BillHelper
    /**
     * Gates the one-time setup in onViewCreated, because binding and its listeners outlive the
     * fragment's view.
     */
    private var isOnCreate = true
    /**
     * Records the bill and payment ids passed to the most recent fetchBillInfo call.
     */
    private var lastBillId: String = ""
    private var lastPayId: String = ""
    /**
     * Number taken from the contact picker; logCallPhoneEvent compares the field text against it
     * to tell a picked contact from a typed number.
     */
    private var contactNumber: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.d(TAG, "onCreateView:")
        // When binding already exists, its root may still be attached to the old container; it is
        // detached here because Android throws if a view that already has a parent is added again.
        if (this::binding.isInitialized) (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_get_ids, container, false)
            // Gives the binding a lifecycle owner so LiveData expressions in the layout update it.
            binding.lifecycleOwner = this
            binding.vm = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        // Reports a page view each time the view is created, not just on first creation.
        super.pageView(pageEventPrefix + TAG)
        // initView and initViewObservers touch only the retained binding and view model, so they
        // run once per fragment instance.
        if (isOnCreate) {
            isOnCreate = false
            initView()
            initViewObservers()
        }
        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so these
        // two are registered again on every onViewCreated.
        handleResults()
        initObservers()
    }

    private fun handleResults() {
        Log.d(TAG, "handleResults:")
        // Gateway result: the status, order id and order token extras go to
        // onWalletRechargeSuccessFromMpg, which uses the id and token as the two ids for payBill.
        getNavigationResult<Intent>("KEY_PAYMENT_RESULT")?.observe(viewLifecycleOwner) { data ->
            val status = data?.getStringExtra(ClickOnCallback.KEY_PAYMENT_STATUS)
            val orderId = data?.getStringExtra(ClickOnCallback.KEY_ORDER_ID)
            val orderToken = data?.getStringExtra(ClickOnCallback.KEY_ORDER_TOKEN)
            onWalletRechargeSuccessFromMpg(status, orderId, orderToken)
        }
        // get result from scan pay id
        getNavigationStringResult("KEY_SCAN_RESULT")?.observe(viewLifecycleOwner) { payId ->
            if (payId != null) {
                // A scanned payment id only makes sense in the two-field form, so manual mode is
                // switched on before the field is filled.
                binding.layoutIds.isManual = true
                binding.layoutIds.edtPaymentId.setText(StringUtils.normalize(payId))
            }
        }
        // get result after successful payment from credit
        getNavigationResult<Any>("KEY_PAYMENT_FROM_CREDIT_RESULT")?.observe(viewLifecycleOwner) {
            // A credit payment carries no data, so the bill ids come from viewModel.currentBill
            // inside onWalletRechargeSuccess.
            onWalletRechargeSuccess("BALANCE")
        }
    }

    /**
     * Each watcher resets its error LiveData to null on edit; the observers in initObservers react
     * only to non-null values, so the error message is not shown again until a new inquiry fails.
     */
    private fun initViewObservers() {
        Log.d(TAG, "initViewObservers:")
        binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.afterTextChanged {
            viewModel.phoneNumberError.value = null
        }
        binding.layoutGas.edtGasAccountNumber.afterTextChanged {
            // The gas field shares billInquiryError with the bill-id field, so editing either one
            // clears the failed-inquiry state.
            viewModel.billInquiryError.value = null
        }
        binding.layoutRahvar.edtCarCardBarcode.afterTextChanged {
            viewModel.carCardBarcodeError.value = null
        }
        binding.layoutIds.edtBillId.afterTextChanged {
            viewModel.billInquiryError.value = null
        }
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers:")
        viewModel.billInquiryError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // The failure dialog lets the user switch to entering the bill id and payment id
                // by hand.
                showBillInquiryFailedDialog()
            }
        }
        viewModel.carCardBarcodeError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                showMessageById(R.string.carCardBarcodeNumberIsNotValid, false)
            }
        }
        viewModel.phoneNumberError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                showMessageById(R.string.phoneOrMobileNumberIsNotValid, false)
            }
        }
        // For the telephone result, the type is recomputed from the current text and term toggle,
        // and the typed number is passed as submitBill's requestId.
        viewModel.mobileBillResult.observe(viewLifecycleOwner) { bill ->
            bill?.let {
                submitBill(binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.text.toString(), it,
                    getMobilePhoneSelectedBillType())
            }
        }
        viewModel.draviRexResult.observe(viewLifecycleOwner) { bill ->
            bill?.let { submitBill("", it, BillType.rahvar) }
        }
        viewModel.billIdResult.observe(viewLifecycleOwner) { bill ->
            bill?.let { submitBill("", it, viewModel.selectedBillType.value ?: BillType.other) }
        }
        viewModel.manualBillResult.observe(viewLifecycleOwner) { bill ->
            bill?.let { submitBill("", it) }
        }
        viewModel.lastBills.observe(viewLifecycleOwner) {
            // Forces pending binding updates so the recent-bills list shown by the layout updates
            // immediately.
            binding.executePendingBindings()
        }
    }

    private fun initView() {
        Log.d(TAG, "initView:")
        binding.toolbar.btnBack.setOnClickListener {
            Log.d(TAG, "onClickBackArrow:")
            requireActivity().onBackPressed()
        }

        // The navigation argument sets the starting type; the when below can still change the
        // layout and type, and the failure dialog can later move it to other.
        viewModel.selectedBillType.value = args.selectedTag
        viewModel.initBillType(args.selectedTag)

        Log.d(TAG, "setViewByBillType:")
        when (viewModel.selectedBillType.value) {
            BillType.phone, BillType.phoneHotBill, BillType.mobile, BillType.mobileHotBill -> {
                viewModel.title.value = getString(R.string.inquiryMobileAndPhone)
            }
            BillType.gas -> {
                viewModel.title.value = getString(R.string.inquiryGasBill)
            }
            BillType.rahvar -> {
                viewModel.title.value = getString(R.string.inquiryRahvarBill)
            }
            BillType.water -> {
                viewModel.title.value = getString(R.string.inquiryWaterBill)
                // Only water and electricity reuse the shared ids layout with their own title and
                // logo; telephone, gas and rahvar have their own input layouts.
                binding.layoutIds.txtBillTitle.text = getString(R.string.waterBill)
                binding.layoutIds.imgBillLogo.setImageResource(R.drawable.ic_logo_water)
            }
            BillType.electricity -> {
                viewModel.title.value = getString(R.string.inquiryElectricityBill)
                binding.layoutIds.txtBillTitle.text = getString(R.string.electricityBill)
                binding.layoutIds.imgBillLogo.setImageResource(R.drawable.ic_logo_electricity)
            }
            BillType.other -> {
                viewModel.title.value = getString(R.string.inquiryBill)
                // With no known issuer, the user must type both ids, so the form opens in manual
                // mode.
                binding.layoutIds.isManual = true
                viewModel.selectedBillType.value = BillType.other
            }
            else -> {}
        }

        // A single-click guard stops a double tap from sending two inquiries.
        ClickUtils.setOnSingleClickListener(binding.btnInquiryBill) { onInquiryBillClick() }

        // When opened from the scanner, the scanned bill already carries both ids, so the inquiry
        // starts at once through fetchBillInfo; a missing bill sends empty strings.
        if (args.openFromBarcodeScanner) {
            Log.d(TAG, "openFromBarcodeScannerPage:")
            viewModel.selectedBillType.value = args.selectedTag
            viewModel.initBillType(args.selectedTag)

            // Stored so onWalletRechargeSuccess can read the ids back after a credit payment.
            viewModel.currentBill = args.bill
            fetchBillInfo(args.bill?.billId ?: "", args.bill?.payId ?: "")
        }

        binding.btnContacts.setOnClickListener {
            // Request code 13001 must match the branch in onActivityResult that reads the chosen
            // phone number.
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 13001
            )
        }

        binding.layoutMobileOrPhone.btnOwnNumber.setOnClickListener {
            binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.setText(sp.getMobileNumber())
        }

        binding.layoutMobileOrPhone.btnClearNumber.setOnClickListener {
            binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.setText("")
        }

        // The two toggles act as one choice: picking mid term clears final term, and
        // getMobilePhoneSelectedBillType reads only toggleFinalTerm.
        binding.layoutMobileOrPhone.toggleMidTerm.setOnClickListener {
            binding.layoutMobileOrPhone.toggleFinalTerm.setIsSelected(false)
        }

        binding.layoutMobileOrPhone.toggleFinalTerm.setOnClickListener {
            binding.layoutMobileOrPhone.toggleFinalTerm.setIsSelected(true)
        }

        // Loads recent bills; the lastBills observer refreshes the binding when they arrive.
        viewModel.getLastBills()
    }

    /** ***** clicks ***** */

    private fun onInquiryBillClick() {
        Log.d(TAG, "onClickInquiryBill:")

        // Inquiries need a national code; the callback calls this method again after one is saved,
        // so the pressed button's action continues without a second tap.
        if (!sp.userHasNationalCode()) {
            showFragment(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    Log.d(TAG, "onNationalCodeSavedSuccessfully: ")
                    onInquiryBillClick()
                }
            })
        } else {
            // Each branch validates the input for its type, starts the inquiry or shows an error,
            // and then logs a click event even when validation fails.
            when (viewModel.selectedBillType.value) {
                BillType.phone -> {
                    onConfirmPhoneMobileNumber()
                    pageEventId(clickEventId = clickEventPrefix + "confirm_phone_num")
                }
                BillType.phoneHotBill -> {
                    onConfirmPhoneMobileNumber()
                    pageEventId(clickEventId = clickEventPrefix + "confirm_phone_hot_num")
                }
                BillType.mobile -> {
                    onConfirmPhoneMobileNumber()
                    pageEventId(clickEventId = clickEventPrefix + "confirm_mob_num")
                }
                BillType.mobileHotBill -> {
                    onConfirmPhoneMobileNumber()
                    pageEventId(clickEventId = clickEventPrefix + "confirm_mob_hot_num")
                }
                BillType.gas -> {
                    Log.d(TAG, "onClickConfirmGasAccountNumber:")
                    val gasNumber = ChargeUtils.convertDigits(binding.layoutGas.edtGasAccountNumber.text.toString())
                    // Digits are converted first so the length check counts digits, and an
                    // accepted gas account number has 6 to 13 characters.
                    if (gasNumber.isEmpty() || gasNumber.length < 6 || gasNumber.length > 13) {
                        showSnackMessage(getString(R.string.ypurGasAccountNumberIsNotValid), isSuccess = false)
                    } else {
                        viewModel.inquiryBill(StringUtils.normalize(gasNumber), BillType.gas)
                    }
                    pageEventId(clickEventId = clickEventPrefix + "confirm_gas")
                }
                BillType.rahvar -> {
                    onConfirmCarCardBarcode()
                    pageEventId(clickEventId = clickEventPrefix + "confirm_rahvar")
                }
                BillType.water -> {
                    val billId = ChargeUtils.convertDigits(binding.layoutIds.edtBillId.text.toString())
                    // Water and electricity accept a bill id only when ChargeUtils.checkBillDigit
                    // passes with its second argument set to true; length and manual-mode checks
                    // follow in onConfirmByBillId.
                    if (ChargeUtils.checkBillDigit(billId, true)) {
                        onConfirmByBillId(BillType.water)
                    } else {
                        showMessageById(R.string.billIdIsNotCorrect, false)
                    }
                    pageEventId(clickEventId = clickEventPrefix + "confirm_water")
                }
                BillType.electricity -> {
                    val billId = ChargeUtils.convertDigits(binding.layoutIds.edtBillId.text.toString())
                    if (ChargeUtils.checkBillDigit(billId, true)) {
                        onConfirmByBillId(BillType.electricity)
                    } else {
                        showMessageById(R.string.billIdIsNotCorrect, false)
                    }
                    pageEventId(clickEventId = clickEventPrefix + "confirm_electricity")
                }
                BillType.other -> {
                    val billId = ChargeUtils.convertDigits(binding.layoutIds.edtBillId.text.toString())
                    if (ChargeUtils.checkBillDigit(billId, true)) {
                        val payId = ChargeUtils.convertDigits(binding.layoutIds.edtPaymentId.text.toString())
                        // This value is read from the bill-id field, not the payment field, and is
                        // joined with the pay id for the final checkBillDigit call.
                        val originalPayId = ChargeUtils.convertDigits(binding.layoutIds.edtBillId.text.toString())
                        // the second-to-last digit of the pay id is a weighted mod-11 check digit (weights 2..7)
                        val isModulo101PassPayId = payId.length in 6..13 &&
                                originalPayId.length in 6..13 &&
                                payId.dropLast(2)
                            .toCharArray().map { it.toString().toInt() }.toTypedArray().reversed()
                            .mapIndexed { index, i ->
                                i * (index % 6 + 2)
                            }.fold(0) { total, num -> total + num }
                            .let {
                                // A remainder of 0 or 1 gives check digit 0; any other remainder r
                                // gives 11 - r.
                                if (it % 11 == 0 || it % 11 == 1) 0 else 11 - (it % 11)
                            } == "${payId[payId.length - 2]}".toInt() &&
                                ChargeUtils.checkBillDigit(originalPayId + payId, false)
                        if (isModulo101PassPayId) {
                            onConfirmByBillId(BillType.other)
                        } else {
                            showMessageById(R.string.billIdOrPayIdIsNotCorrect, false)
                        }
                    } else {
                        showMessageById(R.string.billIdOrPayIdIsNotCorrect, false)
                    }
                    pageEventId(clickEventId = clickEventPrefix + "confirm_other")
                }
                else -> {}
            }
        }
    }

    private fun onConfirmCarCardBarcode() {
        Log.d(TAG, "onClickConfirmCarCardBarcode:")
        val barcode = ChargeUtils.convertDigits(binding.layoutRahvar.edtCarCardBarcode.text.toString())
        // A car card barcode is accepted only with 8 or 9 digits after digit conversion.
        if (barcode.isEmpty() || !arrayOf(8, 9).contains(barcode.length)) {
            showSnackMessage(getString(R.string.carCardBarcodeNumberIsNotValid), isSuccess = false)
        } else {
            viewModel.inquiryBill(barcode, BillType.rahvar)
        }
    }

    /**
     * Shared by water, electricity and other. Manual mode needs a 6 to 13 character payment id and
     * bill id and sends both through fetchBillInfo; otherwise only the bill id goes to
     * viewModel.inquiryBill with the given type.
     */
    private fun onConfirmByBillId(billType: BillType) {
        Log.d(TAG, "onClickConfirmByBillId:")
        if (binding.layoutIds.isManual == true &&
            (binding.layoutIds.edtPaymentId.text.isEmpty() ||
            binding.layoutIds.edtPaymentId.text.length !in 6..13)
        ) {
            showSnackMessage(getString(R.string.paymentIdIsNotValid), isSuccess = false)
        } else {
            if (binding.layoutIds.edtBillId.text.isEmpty() ||
                binding.layoutIds.edtBillId.text.length !in 6..13
            ) {
                showSnackMessage(getString(R.string.billIdIsNotValid), isSuccess = false)
            } else {
                if (binding.layoutIds.isManual == true) {
                    val billId = StringUtils.normalize(binding.layoutIds.edtBillId.text.toString())
                    val payId = StringUtils.normalize(binding.layoutIds.edtPaymentId.text.toString())
                    fetchBillInfo(billId, payId)
                } else viewModel.inquiryBill(StringUtils.normalize(binding.layoutIds.edtBillId.text.toString()), billType)
            }
        }
        // The analytics event is logged whether or not the lengths above passed.
        when (billType) {
            BillType.water -> logEvent("Bill_Water_Inquiry")
            BillType.electricity -> logEvent("Bill_Electricity_Inquiry")
            BillType.other -> logEvent("Bill_Manual_Inquiry", Bundle().apply { putInt("source", getSourceValue()) })
            else -> {}
        }
    }

    private fun onConfirmPhoneMobileNumber() {
        Log.d(TAG, "onClickConfirmPhoneMobileNumber:")
        super.pageEventId(clickEventId = "${clickEventPrefix}bill_confirm_phone_mobile_number")
        val number = ChargeUtils.convertDigits(binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.text.toString())
        // The mobile check runs first, so a number that passes both validators is treated as
        // mobile. Each valid form is converted to its standard format before the inquiry.
        when {
            ValidationUtils.isValidMobileNumber(StringUtils.normalize(number)) -> {
                viewModel.inquiryBill(ChargeUtils.getStandardMobileNumber(StringUtils.normalize(number)),
                    getMobilePhoneSelectedBillType())
                logCallPhoneEvent(true)
            }
            ValidationUtils.isValidPhoneNumber(StringUtils.normalize(number)) -> {
                viewModel.inquiryBill(ChargeUtils.getStandardPhoneNumber(StringUtils.normalize(number)),
                    getMobilePhoneSelectedBillType())
                logCallPhoneEvent(false)
            }
            else -> {
                showSnackMessage(getString(R.string.phoneOrMobileNumberIsNotValid), isSuccess = false)
            }
        }
    }

    private fun logCallPhoneEvent(isMobile: Boolean) {
        Log.d(TAG, "callPhoneEvent:")
        // Compares the raw field text, first with the last picked contact and then with the saved
        // own number; any other text counts as typed.
        val numSelection = when (binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.text.toString()) {
            contactNumber -> "Contact_Number"
            sp.getMobileNumber() -> "Own_Number"
            else -> "Entered_Number"
        }
        // Final term maps to Final and hot bill to Mid, for both mobile and landline.
        val requestTime = if (isMobile) {
            when (getMobilePhoneSelectedBillType()) {
                BillType.mobile -> "Final"
                else -> "Mid"
            }
        } else {
            when (getMobilePhoneSelectedBillType()) {
                BillType.phone -> "Final"
                else -> "Mid"
            }
        }
        val requestType = if (isMobile) "Mobile" else "Tel"
        logEvent("Bill_Telphone_Inquiry", Bundle().apply {
            putString("Number_Selection", numSelection)
            putString("Time", requestTime)
            putString("Type", requestType)
        })
    }

    /**
     * The type string goes to payBill with the current bill's ids; the national-code callback
     * re-enters with the same type so the payment continues after the code is saved.
     */
    private fun onWalletRechargeSuccess(type: String?) {
        Log.d(TAG, "onWalletRechargeSuccessfully:")
        if (!sp.userHasNationalCode()) {
            showFragment(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    Log.d(TAG, "onNationalCodeSavedSuccessfully: ")
                    onWalletRechargeSuccess(type)
                }
            })
        } else {
            viewModel.payBill(viewModel.currentBill?.billId ?: "", viewModel.currentBill?.payId ?: "", type)
        }
    }

    /**
     * Unlike onWalletRechargeSuccess, the ids sent to payBill come from the gateway's order id and
     * token, not from currentBill; null values become empty strings.
     */
    private fun onWalletRechargeSuccessFromMpg(type: String?, orderId: String?, orderToken: String?) {
        Log.d(TAG, "onWalletRechargeSuccessfullyFromMPG:")
        if (!sp.userHasNationalCode()) {
            showFragment(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    Log.d(TAG, "onNationalCodeSavedSuccessfully: ")
                    onWalletRechargeSuccessFromMpg(type, orderId, orderToken)
                }
            })
        } else {
            viewModel.payBill(orderId ?: "", orderToken ?: "", type)
        }
    }

    /** ***** Internal ***** */

    private fun showBillInquiryFailedDialog() {
        Log.d(TAG, "billInquiryFailed:")
        DialogBuilder.showCommonDialog(
            WeakReference(requireActivity()),
            getString(R.string.inquiryFailed),
            getString(R.string.inquiryFailedMessage),
            getString(R.string.no_),
            requireContext().getString(R.string.yes),
            onBtnClickListener = { isPositive ->
                if (isPositive) {
                    // Accepting moves the screen to the two-field form with type other, so the
                    // next inquiry goes through the pay-id check path in onInquiryBillClick.
                    binding.layoutIds.isManual = true
                    // IME_ACTION_NEXT makes the keyboard action move on to the payment-id field
                    // instead of finishing input.
                    binding.layoutIds.edtBillId.imeOptions = EditorInfo.IME_ACTION_NEXT
                    viewModel.selectedBillType.value = BillType.other
                    val bundle = Bundle().apply { putInt("source", getSourceValue()) }
                    logEvent("Bill_Manual_Popup_Confirm", bundle)
                    logEvent("Bill_Manual_Page", bundle)
                } else {
                    logEvent("Bill_Manual_Popup_Deny", Bundle().apply { putInt("source", getSourceValue()) })
                }
            }
        )
    }

    /**
     * Fills both fields and switches to manual mode so the form shows the ids being sent, even
     * when they come from the scanner. After a national code is saved, the callback repeats the
     * whole call with the same ids.
     */
    private fun fetchBillInfo(billId: String, payId: String) {
        Log.d(TAG, "getBillInfoWithBillIdAndPaymentId:")
        lastBillId = billId
        lastPayId = payId

        binding.layoutIds.isManual = true
        binding.layoutIds.edtBillId.setText(billId)
        binding.layoutIds.edtPaymentId.setText(payId)

        if (!sp.userHasNationalCode()) {
            showFragment(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    Log.d(TAG, "onNationalCodeSavedSuccessfully: ")
                    fetchBillInfo(billId, payId)
                }
            })
        } else {
            // The result comes back through manualBillResult, which calls submitBill with type
            // other.
            viewModel.submitManualBill(billId, payId, "")
        }
    }

    /**
     * requestId is non-empty only for telephone bills, where it holds the typed number; fromCredit
     * is not read in this method.
     */
    private fun submitBill(
            requestId: String,
            bill: InquiryBillRes,
            billType: BillType = BillType.other,
            fromCredit: Boolean = false
    ) {
        Log.d(TAG, "submitBill:")
        // Stores the pay id on the view model before any navigation, for screens reached from
        // here.
        viewModel.payId = bill.payId
        if (billType == BillType.rahvar) {
            Log.d(TAG, "showDraviRexPage:")
            // Sensitive data is cleared before leaving for the traffic-fine page, which receives
            // the bill and the barcode text directly.
            viewModel.clearSensitiveData()
            val res = BillGetIdsFragmentDirections.actionBillGetIdsToBillDraviRex(bill, false,
                binding.layoutRahvar.edtCarCardBarcode.text.toString())
            findNavController().navigateSafe(R.id.action_billGetIds_to_billDraviRex, res)
        } else {
            // An amount of zero means nothing is due, so the user gets a message and the fields
            // are kept.
            if (bill.longAmount == 0L) {
                showSnackMessage(getString(R.string.inquiryBill_pay_is_clear), isSuccess = false)
            } else {
                Log.d(TAG, "showPayBillBottomSheet: bill : $bill")
                // The request carries the bill id, an empty second field, the view model's
                // transaction id and the pay id.
                val submitBillReq = SubmitBillReq(bill.billId, "", TransactionInfo(viewModel.transactionId), bill.payId)
                // True means any type outside the four telephone types; those go to payment with
                // the gas account field text and no due-date title.
                when (billType != BillType.mobile && billType != BillType.mobileHotBill
                        && billType != BillType.phone && billType != BillType.phoneHotBill) {
                    true -> {
                        navigateTo(
                            BillGetIdsFragmentDirections.actionBillGetIdsToPayment(
                                BillGetIdsFragment::class.java.simpleName, getBillTitle(requireContext(), billType),
                                "-1", getBillIcon(billType),
                                binding.layoutGas.edtGasAccountNumber?.text?.toString() ?: "", null, bill, "", "",
                                submitBillReqRaw = submitBillReq, moduleName = "general_bill",
                                walletBalanceRequestModel = WalletBalanceRequestModel().apply {
                                    orderType = "BILL"
                                    orderTargetId = getBillKey(billType)
                                    clientId = "YOUR_CLIENT_ID"
                                }
                            )
                        )
                    }
                    false -> {
                        // A final-term bill (mobile or phone) is labelled endPeriod; a hot bill
                        // (mobileHotBill or phoneHotBill) is labelled midPeriod.
                        val dueDateTitle = getString(
                            if (billType == BillType.mobile || billType == BillType.phone) R.string.endPeriod
                            else R.string.midPeriod
                        )
                        navigateTo(
                            BillGetIdsFragmentDirections.actionBillGetIdsToPayment(
                                BillGetIdsFragment::class.java.simpleName, getBillTitle(requireContext(), billType),
                                "-1", getBillIcon(billType), "", null, bill, dueDateTitle, requestId,
                                submitBillReqRaw = submitBillReq, moduleName = "general_bill",
                                pickedPhoneNumber = binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.text.toString(),
                                walletBalanceRequestModel = WalletBalanceRequestModel().apply {
                                    orderType = "BILL"
                                    orderTargetId = getBillKey(billType)
                                    clientId = "YOUR_CLIENT_ID"
                                }
                            )
                        )
                    }
                }
                // Runs only after navigating to payment, so the form is empty when the user
                // returns; the rahvar and zero-amount paths keep their text.
                binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.setText("")
                binding.layoutGas.edtGasAccountNumber.setText("")
                binding.layoutRahvar.edtCarCardBarcode.setText("")
                binding.layoutIds.edtBillId.setText("")
                binding.layoutIds.edtPaymentId.setText("")
            }
        }
    }

    /**
     * Anything that fails the mobile check counts as a landline, even invalid text. For example, a
     * valid mobile number with final term selected gives mobile, and with final term not selected
     * gives mobileHotBill.
     */
    private fun getMobilePhoneSelectedBillType(): BillType {
        Log.d(TAG, "getMobilePhoneSelectedBillType:")
        val number = StringUtils.normalize(binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.text.toString())
        return when {
            ValidationUtils.isValidMobileNumber(number) -> {
                when (binding.layoutMobileOrPhone.toggleFinalTerm.getIsSelected()) {
                    true -> BillType.mobile
                    false -> BillType.mobileHotBill
                }
            }
            else -> {
                when (binding.layoutMobileOrPhone.toggleFinalTerm.getIsSelected()) {
                    true -> BillType.phone
                    false -> BillType.phoneHotBill
                }
            }
        }
    }

    /**
     * Numeric source code for analytics: all telephone types give 0, gas 1, water 2, electricity
     * 3, rahvar 4 and other -1.
     */
    private fun getSourceValue(): Int {
        // Reads viewModel.billType, not selectedBillType, so the value follows whatever the view
        // model set in initBillType.
        return when (viewModel.billType) {
            BillType.mobile -> 0
            BillType.mobileHotBill -> 0
            BillType.phone -> 0
            BillType.phoneHotBill -> 0
            BillType.water -> 2
            BillType.gas -> 1
            BillType.electricity -> 3
            BillType.rahvar -> 4
            BillType.other -> -1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult:")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            13001 -> {
                // Kept in contactNumber as well as written to the field, so logCallPhoneEvent can
                // tell a picked contact from a typed number.
                contactNumber = ChargeUtils.getPhoneNumberFromContact(requireActivity(), resultCode, data)
                binding.layoutMobileOrPhone.edtPhoneOrMobileNumber.setText(contactNumber)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends the page trace started for this screen each time the fragment stops.
        super.pageTrace(TAG, true)
    }

    companion object {
        fun getBillIcon(billType: BillType) = when (billType) {
            BillType.phone -> R.drawable.ic_logo_tci
            BillType.phoneHotBill -> R.drawable.ic_logo_tci
            BillType.mobile -> R.drawable.ic_logo_tci
            BillType.mobileHotBill -> R.drawable.ic_logo_tci
            BillType.water -> R.drawable.ic_logo_water
            BillType.gas -> R.drawable.ic_logo_gas
            BillType.electricity -> R.drawable.ic_logo_electricity
            BillType.rahvar -> R.drawable.ic_rahvar_logo
            BillType.other -> R.drawable.ic_bill
        }

        /**
         * Keys are the order target ids sent with WalletBalanceRequestModel; getBillTypeByKey maps
         * them back.
         */
        fun getBillKey(billType: BillType) = when (billType) {
            BillType.phone -> "pstn"
            BillType.phoneHotBill -> "pstnHotbill"
            BillType.mobile -> "mobile"
            BillType.mobileHotBill -> "mobileHotbill"
            BillType.water -> "water"
            BillType.gas -> "gas"
            BillType.electricity -> "electricity"
            BillType.rahvar -> "rahvar"
            BillType.other -> ""
        }

        fun getBillTitle(context: Context, billType: BillType) = context.getString(
            when (billType) {
                BillType.phone -> R.string.mobilePhoneBill
                BillType.phoneHotBill -> R.string.mobilePhoneBill
                BillType.mobile -> R.string.mobilePhoneBill
                BillType.mobileHotBill -> R.string.mobilePhoneBill
                BillType.water -> R.string.waterBill
                BillType.gas -> R.string.gasBill
                BillType.electricity -> R.string.electricityBill
                BillType.rahvar -> R.string.rahvarBill
                BillType.other -> R.string.bill
            }
        )
        /**
         * Reverses getBillKey. Because getBillKey(BillType.other) is the empty string, an empty
         * key first takes the view model's billType and uses other only when vm is null; unknown
         * keys also map to other.
         */
        fun getBillTypeByKey(billKey: String, vm: BillGetIdsFragmentVM?): BillType {
            return when (billKey) {
                "pstn" -> BillType.phone
                "pstnHotbill" -> BillType.phoneHotBill
                "mobile" -> BillType.mobile
                "mobileHotbill" -> BillType.mobileHotBill
                "water" -> BillType.water
                "gas" -> BillType.gas
                "electricity" -> BillType.electricity
                "rahvar" -> BillType.rahvar
                "" -> vm?.billType ?: run { BillType.other }
                else -> BillType.other
            }
        }

        /**
         * Reverses getBillTitle by comparing localized strings, so it only matches in the same
         * locale as the title; unmatched text maps to other.
         */
        fun getBillTypeByTitle(context: Context, billValue: String) = when (billValue) {
            context.getString(R.string.mobilePhoneBill) -> BillType.phone
            context.getString(R.string.mobilePhoneBill) -> BillType.phoneHotBill
            context.getString(R.string.mobilePhoneBill) -> BillType.mobile
            context.getString(R.string.mobilePhoneBill) -> BillType.mobileHotBill
            context.getString(R.string.gasBill) -> BillType.gas
            context.getString(R.string.waterBill) -> BillType.water
            context.getString(R.string.electricityBill) -> BillType.electricity
            context.getString(R.string.rahvarBill) -> BillType.rahvar
            context.getString(R.string.bill) -> BillType.other
            "" -> BillType.other
            else -> BillType.other
        }
    }
}
