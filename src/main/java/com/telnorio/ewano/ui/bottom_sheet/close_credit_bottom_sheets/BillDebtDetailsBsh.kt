/*
 * Fills a bottom sheet from one DebtEntity, choosing which rows to show from the entity's fields.
 * The billing interval row appears only when both effDate and expDate are non-empty. A payment
 * timestamp picks the paid date-time row; without one, the due-date row is shown. A non-null
 * paymentInfo total picks the paid-amount row; otherwise the payable row shows amounts.total. The
 * primary button is shown and wired only for a "DIVIDED" debt of type "BILL", while the secondary
 * button is always shown and wired.
 */
package com.telnorio.ewano.ui.bottom_sheet.close_credit_bottom_sheets

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.TargetAndKind
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.databinding.BillDebtDetailsBinding
import app.debt.action.DebtClickAction
import app.helpers.formatWithThousandsSeparators
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.ui.dialog.PersianDateUtils

/**
 * Shows one debt's interval, due or paid date and amount; both buttons run a DebtClickAction
 * (0 the primary, 1 the secondary).
 */
class BillDebtDetailsBsh(
    private val data: DebtEntity,
    val bottomSheetCallBacks: TargetAndKind,

) : BaseBottomSheet() {

    /**
     * lateinit, so reading binding before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: BillDebtDetailsBinding
    private val binding: BillDebtDetailsBinding
        get() = _binding

    /** Debug log of this sheet (the debt it shows). */
    private fun logD(tt: String) {
        Log.d("BillDebtDetailsBsh", tt)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BillDebtDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logs the whole entity through its toString.
        logD(tt = data.toString())
        // Type "BILL" selects one string resource as the prefix, and any other type selects the
        // other one; data.title is appended after it.
        binding.titleText.text =
            (if (data.type == "BILL") context?.getString(R.string.share_details_with_other) else context?.getString(
                R.string.disclaimer
            )) + data.title


        // The secondary button is made visible for every debt, whatever its status or type.
        binding.secondaryBtn.makeVisible()

        // دکمه پرداخت
        binding.primaryBtn.visibility =
            if (data.status == "DIVIDED" && data.type == "BILL") View.VISIBLE else View.GONE
        // بازه قبوض
        if (data.effDate.isNotEmpty() && data.expDate.isNotEmpty()) {
            binding.billingIntervalContainer.visibility = View.VISIBLE
            // Both Gregorian dates are converted to the Persian calendar and placed into a "from …
            // to …" range text.
            val f = " از ${PersianDateUtils(requireContext()).gregorianToPersian(data.effDate)} تا ${
                PersianDateUtils(requireContext()).gregorianToPersian(
                    data.expDate
                )
            }"
            binding.billingIntervalText.text = f
        }


        // تاریخ پرداخت
        if (data.paymentInfo?.ts.isNullOrEmpty()) {
            // مهلت پرداخت
            binding.paymentDeadlineDueDateContainer.visibility = View.VISIBLE
            // Only the date is converted, and the fixed " - 23:59" suffix marks the end of the due
            // day.
            binding.paymentDeadlineDueDateText.text =
                PersianDateUtils(requireContext()).gregorianToPersian(data.dueDate) + " - 23:59"
        } else {

            binding.paymentDateTsContainer.visibility = View.VISIBLE
            // The timestamp is split into a Persian date and a time, which are joined with " - ".
            val pair = PersianDateUtils(requireContext()).toPersianDateAndTime(data.paymentInfo?.ts)
            val formatted = "${pair.first} - ${pair.second}"
            binding.paymentDateTsText.text = formatted
        }


        val toman = getString(R.string.toman)
        // A non-null paid total shows the paid-amount row, grouped by thousands and followed by
        // the toman string.
        if (data.paymentInfo?.total != null) {
            data.paymentInfo?.let { payment ->
                binding.paidAmountContainer.visibility = View.VISIBLE
                binding.paidAmountText.text = "${payment.total.toString().formatWithThousandsSeparators()} $toman"
            }
        } else {
            binding.payableAmountContainer.visibility = View.VISIBLE
            // In this branch paymentInfo?.total is null, so the shown amount always comes from
            // data.amounts.total.
            binding.payableAmountText.text =
                "${(data.paymentInfo?.total ?: data.amounts.total).toString().formatWithThousandsSeparators()} $toman"
        }

        // This is the same condition that set the primary button's visibility above, so the button
        // is wired only when it is visible.
        if (data.status == "DIVIDED" && data.type == "BILL") {
            binding.primaryBtn.setDebouncedClickListener {
                // A DebtClickAction is built with this sheet, the debt and code 0, then invoked at
                // once on each debounced tap.
                DebtClickAction(this, data, 0)()
            }

        }else{
            binding.primaryBtn.makeGone()
        }

        binding.secondaryBtn.setDebouncedClickListener {
            DebtClickAction(this, data, 1)()

        }

    }
}
