/*
 * Runs the screen for buying a mobile top-up. The user types or picks a number, chooses an
 * operator and an amount, then confirms. Confirming checks the number, the amount and that a
 * national code is saved. It then stores a SubmitCardChargeReq in the view model and navigates to
 * a payment confirmation screen, whose result comes back through this entry's saved-state keys.
 * The binding and its views outlive view recreation, so click listeners are bound once, while
 * LiveData observers and the number watcher are attached again on each view creation or resume.
 */
package com.sky.apps.ui.sim.charge

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.ConfirmPaymentResult
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_card_charge.*
import unnamed.AmountListObserver
import unnamed.BackClickListener
import unnamed.ButtonBinder
import unnamed.CardChargeArgs
import unnamed.CardChargeBinding
import unnamed.ConfirmClickListener
import unnamed.ConfirmPaymentArgs
import unnamed.ContactPickClickListener
import unnamed.CreditPaymentResultObserver
import unnamed.HamrahAvalClickListener
import unnamed.IrancellClickListener
import unnamed.MobileNumberTextWatcher
import unnamed.MyNumberClickListener
import unnamed.NationalCodeDialogAction
import unnamed.OperatorUtils
import unnamed.PaymentResultObserver
import unnamed.RechargeStatusObserver
import unnamed.RechargeTypeListObserver
import unnamed.ReceiptNavArgs
import unnamed.RightelClickListener
import unnamed.SFormat
import unnamed.SubmitStateObserver
import unnamed.Utility
import unnamed.WFormat
import unnamed.WalletStatusObserver
import app.helpers.hideKeyboard
import unnamed.navigateSafe
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class CardChargeFragment : BaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val tag54 = CardChargeFragment::class.java.simpleName
    val viewModel: CardChargeFragmentVM by viewModels()
    /**
     * True only until the first onViewCreated. Because the same view tree is reused, this keeps
     * initView from binding listeners and reporting the page event more than once per fragment
     * instance.
     */
    private var initViewPending: Boolean = true
    private val args: CardChargeArgs by navArgs()
    /**
     * Kept across view destruction so onCreateView can hand back the same inflated views instead
     * of inflating again.
     */
    private var binding: CardChargeBinding? = null
    /**
     * Holds the watcher added in onResume so onPause removes that exact instance. Without it, each
     * resume would add one more watcher to the field.
     */
    var mobileNumberWatcher: TextWatcher? = null
    /**
     * Last number chosen from the contact picker, or empty. callTrackersEvent compares the field
     * text against it to classify where the number came from.
     */
    var selectedNumber: String = ""

    @Inject
    lateinit var sp: SharedPref

    override fun onPause() {
        Log.d(tag54, "onPause:")
        // Removed before super.onPause so the field has no watcher while the fragment is paused;
        // onResume attaches a fresh one.
        edtMobileNumber.removeTextChangedListener(mobileNumberWatcher)
        super.onPause()
    }

    override fun onResume() {
        Log.d(tag54, "onResume:")
        super.onResume()
        initViewObservers()
        initRechargeTypeList()
        initAmountList()
        val watcher = MobileNumberTextWatcher(this)
        edtMobileNumber.addTextChangedListener(watcher)
        mobileNumberWatcher = watcher
    }

    private fun initViewObservers() {
        Log.d(tag54, "initViewObservers:")
    }

    private fun initRechargeTypeList() {
        Log.d(tag54, "initRechargeTypeList:")
        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed even
        // though the view model keeps the list.
        viewModel.rechargeTypes.observe(viewLifecycleOwner, RechargeTypeListObserver(this))
    }

    private fun initAmountList() {
        Log.d(tag54, "initAmountList:")
        viewModel.amounts.observe(viewLifecycleOwner, AmountListObserver(this))
    }

    private fun onClickConfirmAmount() {
        Log.d(tag54, "onClickConfirmAmount:")
        val mobileNumber = edtMobileNumber.text.toString().SFormat()
        Log.d("ValidationUtils", "isValidMobileNumber: ")
        // Requires length 10 or 11 and the pattern together. For example, 9123456789 (10 digits,
        // no prefix) and 09123456789 (11 digits, leading 0) pass. A +98 number is 13 characters,
        // so the length check rejects it even though the pattern would match.
        val isValidMobileNumber = mobileNumber != null &&
            (mobileNumber.length == 10 || mobileNumber.length == 11) &&
            Pattern.compile("(\\+98|0)?9\\d{9}").matcher(mobileNumber).matches()
        // Checks run in a fixed order: number, then amount, then saved national code. Only the
        // first failing check is reported. When all pass, the flow moves on to the confirmation
        // screen.
        if (!isValidMobileNumber) {
            showMessage(getString(R.string.mobileNumberIsNotValid), touchOutSide = false)
        } else if (viewModel.selectedAmount.isEmpty()) {
            showMessage(getString(R.string.plzSelectAmountYourIntentAmount), touchOutSide = false)
        } else if (!sp.userHasNationalCode()) {
            // With no national code saved, the dialog is shown instead of continuing; proceeding
            // afterwards is up to the dialog action.
            showNationalCodeDialog(NationalCodeDialogAction(this))
        } else {
            showWalletBalanceStatus(viewModel.selectedAmount)
        }
    }

    private fun showWalletBalanceStatus(selectedAmount: String) {
        Log.d(tag54, "showWalletBalanceStatus:")
        hideKeyboard()
        viewModel.chargeReq = SubmitCardChargeReq().apply {
            // The number goes through SFormat and then Utility.cardChargeFormat.
            // onWalletRechargeSuccessfully formats it the same way, so both requests carry the
            // number in one form.
            mobileNumber = Utility.cardChargeFormat(edtMobileNumber.text.toString().SFormat())
            operatorId = viewModel.operatorId
            amount = viewModel.selectedAmount
            rechargeType = viewModel.rechargeCode
            transactionInfo = TransactionInfo(
                Utility.cardChargeFormat(edtMobileNumber.text.toString().SFormat()),
                null,
                viewModel.selectedAmount.WFormat(),
                null
            )
            // Left blank here; an order id is supplied only later, through
            // onWalletRechargeSuccessfully.
            orderId = ""
        }
        Log.d(
            tag54,
            "showWalletBalanceStatus: ${viewModel.chargeReq}"
        )
        // The prepared chargeReq travels inside the arguments. Results from the confirmation
        // screen are read back from this fragment's back-stack entry in handleResults.
        navigateTo(
            ConfirmPaymentArgs(
                CardChargeFragment::class.java.simpleName,
                getString(R.string.buyCardCharge),
                selectedAmount,
                R.drawable.ic_buy_charge,
                edtMobileNumber.text.toString().SFormat(),
                viewModel.chargeReq,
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
                WalletBalanceRequestModel()
            )
        )
    }

    /**
     * Submits a second request carrying only the formatted number and the given orderId; no amount
     * or operator is set on it here.
     */
    fun onWalletRechargeSuccessfully(orderId: String?) {
        Log.d(tag54, "onWalletRechargeSuccessfully:")
        viewModel.submitCardCharge(
            SubmitCardChargeReq(
                mobileNumber = Utility.cardChargeFormat(edtMobileNumber.text.toString().SFormat()),
                orderId = orderId,
            )
        )
    }

    fun showReceipt(
        status: Boolean,
        transactionType: String,
        stationName: String,
        refId: String,
        orderId: String,
        paymentId: String,
    ) {
        Log.d(tag54, "showReceipt:")
        callTrackersEvent(status, transactionType)
        // Clears the view model's loading flag before leaving for the receipt.
        viewModel.loadingState.value = false
        // The receipt fields are filled from the parameters as passed; on success the mobileNumber
        // slot is blank, otherwise it holds orderId.
        val data = ReceiptPageData(
            receiptType = ReceiptType.cardCharge,
            isPurchaseSuccessful = status,
            isProcessing = viewModel.isProcessing,
            transactionType = transactionType,
            stationName = stationName,
            price = refId,
            icon = 0,
            mobileNumber = if (status) "" else orderId,
            numberOfPoint = paymentId,
        )
        hideKeyboard()
        findNavController2(this).navigateSafe(ReceiptNavArgs(true, data, false, "", false))
    }

    /**
     * Reports analytics for the finished purchase: two events plus a parameter bundle on success,
     * one event on failure.
     */
    private fun callTrackersEvent(
        status: Boolean,
        transactionType: String,
    ) {
        Log.d(tag54, "callTrackersEvent:")
        if (status) {
            reportEvent(eventName = "n2uwzr", isAdjustEvent = true)
            // The second event name depends on operatorId. "MCI" and "MTN" have their own names;
            // "RTL" and any other value share the third.
            reportEvent(
                eventName = when (viewModel.operatorId) {
                    "MCI" -> "fbrd2n"
                    "MTN" -> "69wvri"
                    else -> "95gwa7"
                },
                isAdjustEvent = true
            )
            val topupPurchaseParams = Bundle().apply {
                putString(
                    "Number_Selection",
                    when {
                        // The contact match is tested first, so a picked contact equal to the
                        // user's own number is reported as a contact number.
                        edtMobileNumber.text.toString() == selectedNumber -> "Contact_Number"
                        edtMobileNumber.text.toString() == sp.getMobileNumber() -> "Own_Number"
                        else -> "Entered_Number"
                    }
                )
                putString("Topup_Amount", viewModel.selectedAmount)
                putString("Topup_Operator", viewModel.operatorId)
            }
            reportEvent(eventName = "Topup_Confirmed", params = topupPurchaseParams)
        } else {
            reportEvent(eventName = "9cj84u", isAdjustEvent = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag54, "onViewCreated:")
        // Runs only on the first view creation, because the reused binding keeps listeners from
        // the earlier pass.
        if (initViewPending) {
            initViewPending = false
            initView()
        }
        // A chargeReq passed in the navigation arguments is submitted once; the flag kept in the
        // arguments stops a recreated view from submitting it again.
        if (args.chargeReq != null && arguments?.getBoolean("chargeReqSubmitted") != true) {
            arguments?.putBoolean("chargeReqSubmitted", true)
            viewModel.resubmitCardCharge(args.chargeReq!!)
        }
        // Result and state observers are tied to the new viewLifecycleOwner, so they are
        // registered again on every view creation.
        handleResults()
        observe()
    }

    private fun initView() {
        Log.d(tag54, "initView:")
        btnBack.setOnClickListener(BackClickListener(this))
        btnSelectNumberFromContact.setOnClickListener(ContactPickClickListener(this))
        btnMyMobileNumber.setOnClickListener(MyNumberClickListener(this))
        ButtonBinder.setDebounceClickListener(btnConfirm, ConfirmClickListener(this))
        btnHamrahAval.setOnClickListener(HamrahAvalClickListener(this))
        btnIrancell.setOnClickListener(IrancellClickListener(this))
        btnRightel.setOnClickListener(RightelClickListener(this))
        // Reported once per fragment instance, since initView is guarded by initViewPending.
        reportEvent(eventName = "Topup_page")
    }

    private fun handleResults() {
        Log.d(tag54, "handleResults:")
        // Reads from the current entry's saved state, where the confirmation screen leaves its
        // result. Card payments and credit payments use separate keys and separate observers.
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ConfirmPaymentResult>("KEY_PAYMENT_RESULT")
            ?.observe(viewLifecycleOwner, PaymentResultObserver(this))
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ConfirmPaymentResult>("KEY_PAYMENT_FROM_CREDIT_RESULT")
            ?.observe(viewLifecycleOwner, CreditPaymentResultObserver(this))
    }

    private fun observe() {
        Log.d(tag54, "initObservers:")
        viewModel.referenceState.observe(viewLifecycleOwner, SubmitStateObserver(this))
        viewModel.balanceState.observe(viewLifecycleOwner, WalletStatusObserver(this))
        viewModel.inquiryState.observe(viewLifecycleOwner, RechargeStatusObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.d(tag54, "onCreateView:")
        // A reused root may still be attached to the old container. It is detached so the system
        // can add it again without a parent conflict.
        if (binding != null) {
            (binding!!.root.parent as? ViewGroup)?.removeView(binding!!.root)
        } else {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_card_charge,
                container,
                false
            )
            binding?.apply {
                // Lets data-binding expressions in the layout read the view model and follow its
                // LiveData.
                lifecycleOwner = this@CardChargeFragment
                viewModel = this@CardChargeFragment.viewModel
            }
        }
        return binding!!.root
    }

    fun updateOperatorByMobileNumber(mobileNumber: String) {
        Log.d(tag54, "updateOperatorByMobileNumber:")
        // Clicking the matching operator button runs that button's own listener, so selection goes
        // through the same path as a tap. Unrecognised numbers leave the current operator
        // unchanged.
        when (OperatorUtils.getOperatorType(mobileNumber)) {
            OperatorUtils.OperatorType.MCI -> btnHamrahAval.performClick()
            OperatorUtils.OperatorType.MTN -> btnIrancell.performClick()
            OperatorUtils.OperatorType.RTL -> btnRightel.performClick()
            else -> {}
        }
    }

    fun updateSelectedOperator(operatorIndex: Int) {
        Log.d(tag54, "updateSelectedOperator:")
        // Indices 1 to 3 map to the three operators, and any other index falls back to "MCI". For
        // example, index 0 sets "MCI" but highlights no button, since each highlight checks its
        // exact index.
        viewModel.operatorId = when (operatorIndex) {
            1 -> "MCI"
            2 -> "MTN"
            3 -> "RTL"
            else -> "MCI"
        }
        // Refreshes the recharge types for the new operator before the buttons are restyled.
        viewModel.updateRechargeTypes()
        btnHamrahAval.setBackgroundResource(if (operatorIndex == 1) R.drawable.selected_item_mci else R.drawable.rect_item_background_normal)
        btnIrancell.setBackgroundResource(if (operatorIndex == 2) R.drawable.selected_item_mtn else R.drawable.rect_item_background_normal)
        btnRightel.setBackgroundResource(if (operatorIndex == 3) R.drawable.selected_item_rtl else R.drawable.rect_item_background_normal)

        btnHamrahAval.setTextColor(
            resources.getColor(if (operatorIndex == 1) R.color.operatorMci else R.color.greyLight)
        )
        btnIrancell.setTextColor(
            resources.getColor(if (operatorIndex == 2) R.color.operatorMtn else R.color.greyLight)
        )
        btnRightel.setTextColor(
            resources.getColor(if (operatorIndex == 3) R.color.operatorRtl else R.color.greyLight)
        )
        // Clearing the amount forces a fresh choice after an operator change; onClickConfirmAmount
        // refuses an empty amount.
        viewModel.setSelectedAmount("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(tag54, "onActivityResult:")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // contact picker result
            13001 -> {
                // The picked number is stored before it is shown, so the tracking comparison sees
                // the same text the field now holds. The operator is then inferred from it.
                selectedNumber = Utility.getNumberFromContactPicker(requireActivity(), resultCode, data)
                edtMobileNumber.setText(selectedNumber)
                updateOperatorByMobileNumber(selectedNumber)
            }
        }
    }
}
