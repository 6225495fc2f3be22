/*
 * Shows one credit bill's due date and whether it is paid, then lets the user pick one of two
 * rows. The due date is split into two parts and written into a localized template. The bill
 * status string is mapped to a title and description, and any value that fails to parse leaves the
 * layout's own text. Each row gets a CreditBillClickListener built from this sheet and a row
 * index, 0 for the first row and 1 for the second.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.databinding.BottomSheetCreditBillStatusBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import app.cardselection.CreditBillClickListener
import dates.splitDateAndMonth

class CreditBillStatusBottomSheet(
    val entity: CreditBillEntity,
    val onFirstItemClicked: (CreditBillEntity) -> Unit,
    val onSecondItemClicked: (CreditBillEntity) -> Unit
) : BaseBottomSheet() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: BottomSheetCreditBillStatusBinding
    override val TAG = "CreditBillStatusBottomSheet"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCreditBillStatusBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)
        PersianDatePickerDialog(requireContext())
        // The pair's second part is written before its first: a pair ("a", "b") becomes "b a".
        val datePair = entity.paymentDueDate.splitDateAndMonth()
        // String.replace swaps every "x" in the template, not only the first one.
        binding.dueDateValue.text =
            getString(R.string.settle_until)
                .replace("x", "${datePair.second} ${datePair.first}")
        binding.dueDateLabel.text = getString(R.string.max_expiration_date)
        binding.paymentLabel.text = getString(R.string.bill_payment)

        try {
            // valueOf throws for any name that is not a BillStatus constant, including the empty
            // string used when status is null. The catch below swallows that, so the status texts
            // stay as the layout defines them.
            when (BillStatus.valueOf(entity.status ?: "")) {
                // ACTIVE and EXPIRED share the unpaid texts, while DIVIDED and COMPLETED below
                // share the paid texts.
                BillStatus.ACTIVE -> {
                    binding.statusTitle.text = getString(R.string.not_paid)
                    binding.statusDescription.text = getString(R.string.loan_due_date_info)
                }
                BillStatus.EXPIRED -> {
                    binding.statusTitle.text = getString(R.string.not_paid)
                    binding.statusDescription.text = getString(R.string.loan_due_date_info)
                }
                BillStatus.DIVIDED -> {
                    binding.statusTitle.text = getString(R.string.paid)
                    binding.statusDescription.text = getString(R.string.paid_completed)
                }
                BillStatus.COMPLETED -> {
                    binding.statusTitle.text = getString(R.string.paid)
                    binding.statusDescription.text = getString(R.string.paid_completed)
                }
                else ->{
                    //do nothing
                }
            }
        } catch (_: Exception) {
            //do nothing
        }


        // Index 0 marks the first row and 1 the second, so the same listener type can tell the two
        // rows apart.
        binding.firstItem.setOnClickListener(CreditBillClickListener(this, 0))

        binding.secondItem.setOnClickListener(CreditBillClickListener(this, 1))
    }
}
