/*
 * Shows a bill's details taken from navigation arguments, lets the user keep the bill under a
 * title, and starts payment. When the screen is opened again with a payment result, it acts on
 * that result once. A successful payment is parsed from JSON and submitted through the view model;
 * a failed one leads to the invoice screen. The payment outcome returns through the view model's
 * events, collected in the view lifecycle scope, and through two fragment result keys.
 */
package com.telnorio.ewano.ui.fragments.bill.service_bill

import android.os.Bundle
import android.support.v4.media.session.FragmentResults
import androidx.fragment.app.setFragmentResultListener
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.violation.CheckedChangeListener
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentServiceBillPdpBinding
import app.helpers.hideKeyboardInFragment
import app.helpers.setViewEnabled
import app.helpers.makeGone
import app.helpers.makeVisible
import java.util.Objects
import kotlinx.coroutines.launch
import app.qrscanner.ClickDispatcher
import app.bill2.CollectStateLambda
import app.bill2.PaymentResultListener
import app.bill2.ServiceBillLambda
import app.bill2.ServiceBillPDPFragmentArgs
import app.bill2.ServiceBillPdpBindingFactory
import app.ui.dialog.PersianDateUtils
import app.ui.dialog.RecyclerViewUtils
import app.creditTransfer.SwitchObserver

@AndroidEntryPoint
class ServiceBillPDPFragment : Hilt_ServiceBillPDPFragment(R.layout.fragment_service_bill_pdp) {

    val viewModel: ServiceBillPDPFragmentVM by viewModels()

    val args: ServiceBillPDPFragmentArgs by navArgs()

    val TAG: String = "ServiceBillPDPFragment"

    val binding: FragmentServiceBillPdpBinding by RecyclerViewUtils.viewBinding(
        this,
        ServiceBillPdpBindingFactory.INSTANCE
    )

    fun setLoading(isLoading: Boolean) {
        if (isLoading) binding.loading.root.makeVisible()
        else binding.loading.root.makeGone()
    }

    /** The payment result listener's loading switch. */
    fun setLoadingState(isLoading: Boolean) = setLoading(isLoading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityTitle(TAG)
        // Copied in onCreate, before the view exists, so the view model already holds the type
        // when onViewCreated submits a payment.
        viewModel.billType = args.billType
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Focus is cleared and the keyboard hidden before super.onPause, so leaving the screen does
     * not leave the keyboard open.
     */
    override fun onPause() {
        binding.billTitleInput.textInput.clearFocus()
        hideKeyboardInFragment()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inputs are re-enabled and the save switch turned on each time the view is created; the
        // history branch below then locks them.
        binding.billTitleInput.textInput.setViewEnabled(true)
        binding.billTitleInput.inputLayout.setViewEnabled(true)
        binding.saveBillSwitch.isChecked = true
        // The listener is attached after the switch is set, so that first change does not reach
        // it.
        binding.saveBillSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 9))
        if (args.isFromHistory) {
            // The switch is already on, and CompoundButton notifies only when the checked state
            // changes, so this assignment does not fire the listener.
            binding.saveBillSwitch.isChecked = true
            binding.saveBillSwitch.isEnabled = false
            binding.billTitleInput.textInput.setText(args.alias)
            binding.billTitleInput.textInput.isEnabled = false
            binding.billTitleInput.clearIcon.visibility = View.GONE
        }
        binding.toolbar.title.text = viewModel.billsUseCase.getBillTitle(args.billType)
        binding.tvBillNumber.text = args.billNumber
        // Leading zeros are dropped: "000123450" shows as "123450", and an all-zero id shows as
        // empty text.
        binding.tvPaymentNumber.text = args.billPayId.trimStart('0')
        binding.tvAmount.text = args.billAmount.getMoneyFormat()
        // The spelled-out amount is built from the same amount converted to Long.
        binding.tvAmountInWords.text =
            RecyclerViewUtils.formatAmount(requireContext(), args.billAmount.toLong())
        binding.toolbar.btnBack.setOnClickListener(ClickDispatcher(this, 16))
        // The deadline views are made visible only when a due date was passed.
        args.dueDate?.let {
            binding.ivPaymentDeadline.makeVisible()
            binding.tvPaymentDeadlineTitle.makeVisible()
            binding.tvPaymentDeadlineNumber.makeVisible()
            PersianDatePickerDialog(requireContext())
            binding.tvPaymentDeadlineNumber.text = PersianDateUtils.toPersianDate(args.dueDate ?: "")
        }
        // The footer appears only when a message was passed.
        args.message?.let {
            binding.footerContainer.makeVisible()
            binding.tvFooter.text = "       ${args.message ?: ""}"
        }

        binding.payButton.setClickListener { ServiceBillLambda(this, 0).invoke() }
        binding.billTitleInput.billTitleLiveData.observe(viewLifecycleOwner, SwitchObserver(12, this))
        viewLifecycleOwner.lifecycleScope.launch { CollectStateLambda(this@ServiceBillPDPFragment).invoke(this) }

        // Handle values if coming back from payment screen
        if (args.paymentModel != null && arguments?.getBoolean("paymentResultHandled") != true) {
            // The flag is stored in the fragment's own arguments, which are kept when the fragment
            // is re-created. Returning to this screen therefore does not submit or navigate a
            // second time.
            arguments?.putBoolean("paymentResultHandled", true)
            Objects.toString(args.paymentModel)
            // paymentStatus must not be null here, or the !! throws. When it is true, objectModel
            // is read as JSON into a submit request, which is sent with the used balances, or with
            // an empty list when there are none.
            if (args.paymentModel?.paymentStatus!!) {
                val request: BillPaymentSubmitRemoteRequest = Gson().fromJson(
                    args.paymentModel?.objectModel,
                    BillPaymentSubmitRemoteRequest::class.java
                )
                viewModel.submitPayment(request, args.paymentModel?.usedBalances ?: ArrayList())
            } else {
                // When the payment failed, the invoice screen opens with the payment id, or with
                // an empty id when none was returned.
                var paymentId = ""
                args.paymentModel?.paymentId?.let { paymentId = it }
                navigateTo(
                    FragmentResults.serviceBillToInvoice(
                        arrayOf(paymentId),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.SERVICE_BILL.toString()
                    )
                )
            }
        }

        // Results posted under these two keys go to the payment result listener, with cases 0 and
        // 1.
        setFragmentResultListener("PAYMENT_CONFIRMED", PaymentResultListener(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", PaymentResultListener(this, 1))
    }
}
