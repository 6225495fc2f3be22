/*
 * Runs the payment screen for a phone bill. It fills the header, the phone number and two amount
 * choices from the navigation arguments, and stores the chosen amount, bill ids and payment method
 * in the view model. The continue button passes those fields, the alias and the checkbox state
 * through submitBill, then posts a fragment result; the PAYMENT_CONFIRMED and
 * BACK_FROM_PAYMENT_TO_CONFIG_UI results reset the button. When the screen opens with a
 * paymentModel, a successful payment is submitted once through the view model, and its Loading,
 * Failure and Success events drive the overlay, a message and navigation to the invoice.
 */
package com.telnorio.ewano.ui.fragments.bill.operator_bill

import android.os.Bundle
import android.util.Log
import android.view.View
import android.content.Context
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.telnorio.ewano.util.view.LoadingButton
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bill.OperatorBillPDPFragmentArgs
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setViewEnabled
import com.telnorio.ewano.databinding.PrePaymentBillBinding
import app.ui.dialog.RecyclerViewUtils
import app.ui.dialog.viewBinding
import app.mpg.ActionToInvoiceFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.data.enums.BillType
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.ArrayList

@AndroidEntryPoint
class OperatorBillPDPFragment :Hilt_OperatorBillPDPFragment(R.layout.pre_payment_bill) {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("OperatorBillPDPFragment")
    }
    val binding by viewBinding(PrePaymentBillBinding::bind)
    val TAG = "OperatorBillPDPFragment"
    val args: OperatorBillPDPFragmentArgs by navArgs()
    val viewModel: OperatorBillPDPFragmentVM by viewModels()

    /**
     * The bill's submit as the continue button calls it: the form's choices go to the view model and the
     * bill goes to payment (app.bill.OperatorBillPdpSupplier mode 0). False, with nothing sent, when the
     * amount is not a number.
     */
    fun com.telnorio.ewano.core.domain.bill.BillsUseCase.submitBill(alias: String, bill_id: String, amount: String, operator: String, payment_method: String, bill_pay_id: String, isSaveAlias: Boolean, reference: String): Boolean {
        // For example, amountFinal "0" with a null amountMid leaves the view model's amount as "",
        // so this returns false and the caller shows the toast.
        if (amount.toLongOrNull() == null) return false
        viewModel.note = alias
        viewModel.billId = bill_id
        viewModel.amount = amount
        viewModel.billType = operator
        viewModel.paymentMethod = payment_method
        viewModel.billPayId = bill_pay_id
        viewModel.isEnabled = isSaveAlias
        viewModel.reference = reference
        // Runs only after every form field above has been written to the view model.
        app.bill.OperatorBillPdpSupplier(this@OperatorBillPDPFragment, 0)()
        return true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textInput.textInput.setViewEnabled(true)
        binding.textInput.inputLayout.setViewEnabled(true)
        // The checkbox starts checked, so the alias is saved unless the user unchecks it.
        binding.checkDefaultPhone.isChecked = true
        // The checkbox state is read only when continue is pressed, so changes need no handling
        // here.
        binding.checkDefaultPhone.setOnCheckedChangeListener { _, _ ->
        }

        // A bill opened from history keeps its saved alias: the text field is locked, its clear
        // icon hidden and saving forced on.
        if (args.isFromHistory) {
            binding.checkDefaultPhone.isChecked = true
            binding.checkDefaultPhone.isEnabled = false
            val alias = args.alias
            binding.textInput.textInput.setText(alias)
            binding.textInput.textInput.isEnabled = false
            binding.textInput.clearIcon.visibility = View.GONE
        }

        // A null type is looked up as "".
        binding.header.title.text = viewModel.billsUseCase.getBillTitle(args.phoneBillType.type ?: "")
        // Mobile bills get the mobile-number label; every other type gets the phone-number label.
        binding.tvBillNumber.text = if (args.phoneBillType.type == BillType.mobile.toString()) "شماره همراه" else "شماره تلفن"
        // Ensures one leading zero: "9121234567" becomes "09121234567", while "09121234567" stays
        // as is.
        binding.etPhoneNumberDialog.text = args.phoneNumber.let { if (it.startsWith("0")) it else "0$it" }

        binding.ivOrg.setImageResource(
            if (args.phoneBillType.type == BillType.mobile.toString()) R.drawable.b_mci
            else R.drawable.b_dey
        )

        // Closing returns to the operator bill form, rebuilt from the extension properties below;
        // Period is "final" when the bill has a final amount above zero, else "mid".
        binding.header.closeButton.setOnClickListener {
            val topUpArgs = OperatorBillV2FragmentArgs(
                type = args.phoneBillType.type ?: "",
                aliasFrom = args.aliasFrom,
                operatorName = args.operatorName,
                Period = args.Period,
                Topic = args.Topic
            )
            findNavController().navigate(
                R.id.action_operatorBillPDPFragment_to_operatorBillV2Fragment, topUpArgs.toBundle()
            )
        }


        binding.btnContinue.setClickListener{
            val submitted = viewModel.billsUseCase.submitBill(
                alias = binding.textInput.value,
                bill_id = viewModel.billId,
                amount = viewModel.amount,
                operator = viewModel.billType,
                payment_method = viewModel.paymentMethod,
                bill_pay_id = viewModel.billPayId,
                isSaveAlias = binding.checkDefaultPhone.isChecked,
                reference = viewModel.reference
            )

            // On success the button shows loading and the alias field is locked;
            // BACK_FROM_PAYMENT_TO_CONFIG_UI unlocks it again.
            if (submitted) {
                binding.btnContinue.startLoading()

                binding.textInput.textInput.setViewEnabled(false)
                // The result carries an empty bundle; only its key signals that payment was
                // requested.
                setFragmentResult("PAYMENT_REQUEST_TRIGGERED", Bundle())
            } else {
                "Bill submission failed. Please try again.".showToast(requireContext())
            }

        }

        // A null amount is formatted as 0.
        binding.btnTypeOtherAmount.setPaymentDetails(
            getString(R.string.other_amount),
            args.phoneBillType.amountFinal,
            RecyclerViewUtils.formatAmount(requireContext(), args.phoneBillType.amountFinal?.toLong() ?: 0L)
        )

        binding.btnTypeHotBill.setPaymentDetails(
            getString(R.string.hot_bil_amount),
            args.phoneBillType.amountMid,
            RecyclerViewUtils.formatAmount(requireContext(), args.phoneBillType.amountMid?.toLong() ?: 0L)
        )

        viewModel.billType = args.phoneBillType.type ?: ""

        // Picks which bill is paid. With amountFinal "150000" the final bill's amount, billId and
        // billPayId are used; with "0" or null the hot bill's amountMid, hotBillId and
        // hotBillPayId are used instead.
        if ((args.phoneBillType.amountFinal?.toLong() ?: 0L) > 0L) {
            // Selecting "Other Amount"
            viewModel.amount = args.phoneBillType.amountFinal ?: ""
            viewModel.billId = args.phoneBillType.billId ?: ""
            viewModel.billPayId = args.phoneBillType.billPayId ?: ""

            binding.btnTypeOtherAmount.setGrayBackgroundStroke(true)
            binding.btnTypeHotBill.setGrayBackgroundStroke(false)
            binding.btnTypeOtherAmount.setClickable(false)

            // For a mobile bill with mno "ABC" the method is "abcBill"; a landline bill uses
            // "pstn".
            viewModel.paymentMethod = if (viewModel.billType == BillType.mobile.toString())
                getBillKey(false)
            else "pstn"
        } else {
            // Selecting "Hot Bill Amount"
            binding.btnTypeOtherAmount.setGrayBackgroundStroke(false)
            binding.btnTypeHotBill.setGrayBackgroundStroke(true)

            viewModel.amount = args.phoneBillType.amountMid ?: ""
            viewModel.billId = args.phoneBillType.hotBillId ?: ""
            viewModel.billPayId = args.phoneBillType.hotBillPayId ?: ""

            binding.btnTypeOtherAmount.setClickable(false)

            // The same mobile bill gives "abcHotBill" here; a landline bill uses "pstnHotbill".
            viewModel.paymentMethod = if (viewModel.billType == BillType.mobile.toString())
                getBillKey(true)
            else "pstnHotbill"
        }

        // Only swaps which button is highlighted; the amount, ids and method chosen above stay in
        // the view model.
        binding.btnTypeHotBill.setOnClickListener {
            binding.btnTypeOtherAmount.setGrayBackgroundStroke(false)
            binding.btnTypeHotBill.setGrayBackgroundStroke(true)

        }

        binding.btnTypeOtherAmount.setOnClickListener {
            binding.btnTypeHotBill.setGrayBackgroundStroke(false)
            binding.btnTypeOtherAmount.setGrayBackgroundStroke(true)
        }

        // Ends the continue button's loading and restores its title once payment is confirmed.
        setFragmentResultListener("PAYMENT_CONFIRMED") { _, _ ->
            binding.btnContinue.stopLoading(
               false, "ثبت"
            )
        }
        // The paid bill is submitted with the balances used (the split-out listener; the one above only ends the loading).
        setFragmentResultListener("PAYMENT_CONFIRMED", app.bill.PaymentResultCallback(this, 0))
        // Returning from payment without paying makes the form editable again and resets the
        // button.
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ ->
            binding.textInput.textInput.setViewEnabled(true)
            binding.btnContinue.stopLoading(
                false, "ثبت"
            )
        }

        // Observe the bill title entered in the input
        binding.textInput.billTitleLiveData.observe(viewLifecycleOwner) { title ->

           title.toString().showSnack(binding.root,requireContext())

            Log.d("Alias Title", "Live alias: $title")
        }
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {


            viewModel.eventFlowCollector.collect { event ->
                when (event) {
                    is OperatorBillPDPFragmentVM.UiEvent.Loading -> {
                        // The keyboard is hidden before the full-screen overlay appears.
                        hideKeyboardInFragment()
                        setLoading(true)
                    }

                    is OperatorBillPDPFragmentVM.UiEvent.Failure -> {
                        setLoading(false)
                        showServiceDownBottomSheet(
                            event.throwable.toString(),
                            "",
                            "bottomSheet"
                        )

                    }

                    is OperatorBillPDPFragmentVM.UiEvent.Success -> {
                        setLoading(false)
                        // textSerial holds the payment's reference id; a null one becomes the
                        // string "null".
                        val id = event.textSerial.toString()
                        navigateTo(
                            ActionToInvoiceFragment(
                                arrayOf(
                                    id
                                ), InvoiceTransactionType.PAYMENT.toString(), InvoiceNameType.OPERATOR_BILL.toString()
                            )
                        )
                    }

                    else -> Unit
                }
            }

        }
        // The flag is stored in the fragment's own arguments, so a view recreated from the same
        // arguments does not handle the same payment result twice.
        if (args.paymentModel!=null && arguments?.getBoolean("paymentResultHandled") != true)
        {
            arguments?.putBoolean("paymentResultHandled", true)

            args.paymentModel.toString()


            // A successful payment carries the submit request as JSON in objectModel; it is parsed
            // and sent along with the used balances, or with an empty list when there are none.
            if (args.paymentModel?.paymentStatus!!)
            {   val gson = Gson();
                val paymentApiRequest = gson.fromJson(
                    args.paymentModel?.objectModel,
                    BillPaymentSubmitRemoteRequest::class.java
                )
                viewModel.submitPayment(paymentApiRequest, args.paymentModel?.usedBalances?: ArrayList())
            }
            else
            {
                // An unsuccessful payment goes straight to the invoice, using its paymentId or ""
                // when it has none.
                navigateTo(
                    ActionToInvoiceFragment(
                        arrayOf(
                            args.paymentModel?.paymentId ?: ""
                        ), InvoiceTransactionType.PAYMENT.toString(), InvoiceNameType.OPERATOR_BILL.toString()
                    )
                )
            }
        }

    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * Drops focus from the alias field so the keyboard does not stay open while the screen is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        binding.textInput.textInput.clearFocus()
        hideKeyboardInFragment()
    }


    /**
     * Shows or hides the full-screen loading overlay; it does not change the continue button's own
     * loading state.
     */
    fun setLoading(visible: Boolean) {

        if (visible) {
            binding.loading.root.makeVisible()
        } else {
            binding.loading.root.makeGone()
        }
    }

    private fun LoadingButton.startLoading() = setLoading(true)

    /** Ends the continue button's loading and puts its title back. */
    private fun LoadingButton.stopLoading(isLoading: Boolean, title: String) {
        setLoading(isLoading)
        setLbTitle(title)
    }

    private fun String.showToast(context: Context) = Toast.makeText(context, this, Toast.LENGTH_SHORT).show()

    private fun String.showSnack(view: View, context: Context) = Snackbar.make(view, this, Snackbar.LENGTH_SHORT).show()

    /** A failed payment: its message goes to the user. */
    private fun showServiceDownBottomSheet(message: String, title: String, tag: String) = showMessage(message)

    /**
     * Builds the mobile payment method from the operator's mno. For example, "ABC" gives
     * "abcHotBill" or "abcBill", and a null mno gives "mobileHotBill" or "mobile".
     */
    fun getBillKey(isHotBill: Boolean): String {
        val baseName = args.phoneBillType.mno?.lowercase()
        return if (baseName != null) {
            "$baseName${if (isHotBill) "HotBill" else "Bill"}"
        } else {
            if (isHotBill) "mobileHotBill" else "mobile"
        }
    }
}

/** The operator bill form's arguments (the bill type, the alias it came from, the operator, the bill period and its topic). */
data class OperatorBillV2FragmentArgs(val type: String, val aliasFrom: String, val operatorName: String, val Period: String, val Topic: String) {
    /**
     * Keys match the property names and are passed as the destination's arguments when navigating
     * back.
     */
    fun toBundle() = android.os.Bundle().apply {
        putString("type", type)
        putString("aliasFrom", aliasFrom)
        putString("operatorName", operatorName)
        putString("Period", Period)
        putString("Topic", Topic)
    }
}

/** The saved alias the bill was opened with. */
val OperatorBillPDPFragmentArgs.aliasFrom: String get() = alias
/** The bill's operator (its mno). */
val OperatorBillPDPFragmentArgs.operatorName: String get() = phoneBillType.mno.orEmpty()
/** The period the bill covers: the final bill when it has a final amount, else the mid-term (hot) bill. */
val OperatorBillPDPFragmentArgs.Period: String get() = if ((phoneBillType.amountFinal?.toLongOrNull() ?: 0L) > 0L) "final" else "mid"
/** The bill's topic: its type (mobile or landline). */
val OperatorBillPDPFragmentArgs.Topic: String get() = phoneBillType.type.orEmpty()
