/*
 * Shows one credit bill's details: amounts, dates, a status badge, and which pay controls are
 * visible. Every value is read from the view model's creditEntity, which onViewCreated must set
 * from the navigation arguments before anything reads it. On return from a payment, the
 * JSON-encoded paymentModel is decoded, and then either the view model checks the payment or the
 * invoice screen opens. A successful check comes back through invoiceEvents, which this fragment
 * turns into navigation to the invoice. The view model's events flow enables or disables the
 * pay-bill button, and a "PAYMENT_CONFIRMED" fragment result repeats the check for a bill that is
 * still active.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.credit_managment.BillDetailsObjectModel
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson
import extensions.getColorCompat as getColorResolver
import com.telnorio.ewano.databinding.FragmentBillDetailsBinding
import app.helpers.formatWithThousandsSeparators as addComma
import java.util.Objects
import kotlinx.coroutines.launch
import app.credit.billstatus.BillDetailsFragmentsArgs
import app.ui.dialog.PersianDateUtils
import app.ui.dialog.viewBinding

class BillDetailsFragments: BaseFragment(R.layout.fragment_bill_details) {

    /**
     * Used as the screen name passed to trackScreen.
     */
    val TAG = BillDetailsFragments::class.java.simpleName

    val binding by viewBinding(FragmentBillDetailsBinding::bind)

    private val navArgs by navArgs<BillDetailsFragmentsArgs>()


    val viewModel: CreditBillDetailsViewModel by viewModels()

    lateinit var dateUtil: PersianDateUtils

    /**
     * Lives on the fragment instance, not the view, so it still holds when the same fragment gets
     * a new view, for example after coming back from the invoice screen.
     */
    private var paymentResultHandled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TAG)

    }

    /**
     * The invoice screen receives a one-element array holding this bill id, with the transaction
     * and name types passed as enum strings.
     */
    fun openInvoice(id: String) {

        navigateTo(
            BillDetailsFragmentDirections.actionToInvoiceFragment(
                arrayOf(id),
                InvoiceTransactionType.HAMPA_CREDIT_BILL.toString(),
                InvoiceNameType.CREDIT_BILL.toString()
            )
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A bill passed as "creditBillEntity" is used first. A "paymentModel" argument below replaces it when
        // both are present.
        navArgs.creditBillEntity?.let {
            // One of the two arguments must supply the bill, because creditEntity is lateinit and
            // is read unconditionally further down.
            viewModel.creditEntity = it
        }

if (navArgs.paymentModel != null) {
    val getObject = Gson()
    val result = navArgs.paymentModel

    // objectModel carries the bill as JSON, and the decoded bill replaces any creditBillEntity
    // assigned above.
    val resultStatus = getObject.fromJson(result?.objectModel, BillDetailsObjectModel::class.java)
    viewModel.creditEntity = resultStatus.creditBillEntity
    // The payment result is handled once only: savedInstanceState being non-null skips it after
    // recreation from saved state, and the flag skips it when the view is rebuilt.
    if (!paymentResultHandled && savedInstanceState == null) {
    paymentResultHandled = true
    // A successful payment is first checked with the server, whose success emits on invoiceEvents
    // and opens the invoice through the collector below; otherwise the invoice opens at once.
    if (navArgs.paymentModel?.paymentStatus == true) {
        viewModel.checkBillPayment(billId = resultStatus.billId)

    } else {
openInvoice(resultStatus.billId)
    }
    }

}


        binding.payBillLayout.payBillButton.setOnClickListener {

            // For any status other than ACTIVE, including an unrecognised one where billStatus()
            // is null, the click does nothing.
            if (viewModel.billStatus() == BillStatus.ACTIVE)
                navigateTo(
                    BillDetailsFragmentDirections.actionDetailBillCreditManagementToPayment(
                        viewModel.creditEntity
                    )
                )
        }
        binding.payBillLayout.payBillTitle.text = getString(
            if (viewModel.billStatus() == BillStatus.ACTIVE) R.string.pay_bill_details
            else R.string.pay_rest_subscriptions
        )


        binding.payButton.setOnClickListener {
            navigateTo(
                BillDetailsFragmentDirections.actionBillDetailsToCreaditBillStatus(
                    viewModel.creditEntity

                )
            )
        }

        // Created here because it needs a context, which only exists once the fragment is
        // attached.
        dateUtil = PersianDateUtils(requireContext())


        // splitDate returns a pair, shown second part first.
        val dateDue = dateUtil.splitDate(viewModel.creditEntity.paymentDueDate)

        binding.paymentDueDayValue.text="${dateDue.second} ${dateDue.first}"
        binding.paymentDueDateValue.text = dateUtil.formatDate(viewModel.creditEntity.paymentDueDate)

        binding.amountValue.text =
            viewModel.creditEntity.amount.toString().addComma() + " ${getString(R.string.rial_message)}"

        binding.interestValue.text =
            viewModel.creditEntity.interest.toString().addComma() + " ${getString(R.string.rial_message)}"

        binding.wageValue.text =
            viewModel.creditEntity.wage.toString().addComma() + " ${getString(R.string.rial_message)}"


        binding.payableAmountValue.text =
            viewModel.creditEntity.totalAmount.toString().addComma() + " ${getString(R.string.rial_message)}"





        // Shows the same amount field as amountValue.
        binding.billAmountValue.text =
            viewModel.creditEntity.amount.toString().addComma() + " ${getString(R.string.rial_message)}"



        // The pay date is shown only for completed bills, and the divider is hidden only for
        // divided ones.
        binding.payDateContainer.visibility = if (viewModel.billStatus() == BillStatus.COMPLETED) View.VISIBLE else View.GONE


        binding.containerDivider.visibility = if (viewModel.billStatus() == BillStatus.DIVIDED) View.GONE else View.VISIBLE





        binding.createdDateValue.text = dateUtil.formatDate(viewModel.creditEntity.details?.createdts)

        // Compares the raw status string instead of billStatus(); both agree whenever the status
        // equals an enum's toString.
        binding.payButton.visibility =
            if (viewModel.creditEntity.status == BillStatus.ACTIVE.toString()) View.VISIBLE else View.GONE


        // The payable amount row appears only for COMPLETED or ACTIVE bills; its title is
        // invoice_title for COMPLETED and paid_list otherwise.
        val viewCondition = viewModel.billStatus() == BillStatus.COMPLETED || viewModel.billStatus() == BillStatus.ACTIVE
        binding.payableAmountTitle.visibility =
            if (viewCondition) View.VISIBLE else View.GONE
        binding.payableAmountValue.visibility =
            if (viewCondition) View.VISIBLE else View.GONE

        binding.payableAmountTitle.text = getString(
            if (viewModel.billStatus() == BillStatus.COMPLETED) R.string.invoice_title
            else R.string.paid_list
        )


        // Only COMPLETED and DIVIDED get a badge; any other status leaves statusContainer as the
        // layout defines it.
        when (viewModel.creditEntity.status) {
            BillStatus.COMPLETED.toString() -> {
                binding.statusContainer.visibility = View.VISIBLE
                binding.statusContainer.background = binding.root.context.getDrawable(R.drawable.paid_background)

                binding.statusValue.setTextColor(
                    requireContext().getColorResolver(R.color.success)
                )
                binding.statusValue.text = getString(R.string.paid_bill)
            }

            BillStatus.DIVIDED.toString() -> {
                binding.statusContainer.visibility = View.VISIBLE
                binding.statusContainer.background = binding.root.context.getDrawable(R.drawable.divided_background)
                binding.statusValue.setTextColor(
                    requireContext().getColorResolver(R.color.active)
                )
                binding.statusValue.text = getString(R.string.partial_customer)
            }

            else -> {}
        }


        // The check runs only while the bill is still ACTIVE.
        setFragmentResultListener("PAYMENT_CONFIRMED") { _, _ ->
            if (viewModel.billStatus() == BillStatus.ACTIVE) {
                viewModel.checkBillPayment(billId = viewModel.creditEntity.id)
            }
        }


        // invoiceEvents has no replay, so a bill id emitted while no collector is active is not
        // delivered here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.invoiceEvents.collect { billId ->
                openInvoice(billId)
            }
        }


        // events replays its last value, so a collector started after the time request finished
        // still receives the result.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

                    viewModel.events.collect {
                        binding.payBillLayout.payBillButton.isEnabled = it
                    }

        }


        Objects.toString(viewModel.creditEntity)



    }


}
