/*
 * Renders one tab page of debts. With an empty list it shows an image and a description chosen by
 * tabType and isPaid; otherwise it fills a payment list adapter and wires a three-state select-all
 * toggle. The adapter is created with the fragment and reports back through
 * FragmentCallbackAdapter kinds 6, 7 and 8. Selected debts are totalled in onCalculating and sent,
 * with their count, to the DebtTabHolder, which also receives detail requests. All of the page's
 * data comes through the constructor rather than through fragment arguments.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.view.MultiStateToggleImageView.State
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.ChildOfDebtsBinding
import app.debtpayment.async.DebtTabHolder
import app.ui.dialog.viewBinding
import app.helpers.setDebouncedClickListener
import app.ui.adapter.PaymentListAdapter
import privoto.FragmentCallbackAdapter

@AndroidEntryPoint
class ChildOfDebtsFragment(
    private val tabType: Int,
    private val isPaid: Boolean,
    private val debtItems: List<DebtEntity>,
    private val debtCallBack: DebtTabHolder
) : Hilt_ChildOfDebtsFragment(R.layout.child_of_debts) {

    val binding by viewBinding(ChildOfDebtsBinding::bind)

    /** The debts screen's tab this page belongs to (FragmentCallbackAdapter 6, DebtClickAction). */
    val tabHolder: DebtTabHolder get() = debtCallBack
    /**
     * The adapter is built with the fragment, before any view exists. Its callbacks touch binding,
     * so they must fire only while the view exists.
     */
    // FragmentCallbackAdapter kinds 6, 7 and 8 are this screen's calculation, more-button and
    // select-all callbacks.
    val debtsAdapter = PaymentListAdapter(
        FragmentCallbackAdapter(this, 6),
        FragmentCallbackAdapter(this, 7),
        FragmentCallbackAdapter(this, 8)
    )


    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one of the two containers is visible: the list when there are debts, the empty
        // page when there are none.
        binding.successfullyContentContainer.isVisible = debtItems.isNotEmpty()
        binding.notSuccessfullyContentContainer.isVisible = debtItems.isEmpty()
        // isPaid picks the image set. Both empty variants use the same two descriptions per tab,
        // and a tabType other than 0 or 1 leaves the layout's own image and text in place.
        if (debtItems.isEmpty()) {
            when (isPaid) {
                true -> setupEmptyPagePaid()
                else -> setupEmptyPageUnpaid()
            }
        }
        if (debtItems.isNotEmpty()) setupRv()
    }


    private fun setupEmptyPagePaid() {
        when (tabType) {
            0 -> {
                binding.emptyImage.setImageResource(R.drawable.ic_debts_empty_tab1)
                binding.emptyDescription.text = getString(R.string.desc_debts_empty_page_2_tab1)
            }

            1 -> {
                binding.emptyImage.setImageResource(R.drawable.ic_debts_empty_tab2)
                binding.emptyDescription.text = getString(R.string.desc_debts_empty_page_2_tab2)
            }
        }
    }

    private fun setupEmptyPageUnpaid() {
        when (tabType) {
            0 -> {
                binding.emptyImage.setImageResource(R.drawable.ic_close_credit_list_empty)
                binding.emptyDescription.text = getString(R.string.desc_debts_empty_page_2_tab1)
            }

            1 -> {
                binding.emptyImage.setImageResource(R.drawable.ic_result_not_found)
                // context?.getString yields null when the fragment is detached, which leaves the
                // description empty.
                binding.emptyDescription.text = context?.getString(R.string.desc_debts_empty_page_2_tab2)
            }
        }
    }

    /**
     * The adapter is attached before submitData so the submitted items render in this list.
     */
    private fun setupRv() {
        binding.debtsList.adapter = debtsAdapter
        debtsAdapter.submitData(debtItems)
        // Tapping the label only flips its selected look; it does not change the toggle's state or
        // any debt's selection.
        binding.multiStateToggleTv.setDebouncedClickListener {
            binding.multiStateToggleTv.isSelected = !binding.multiStateToggleTv.isSelected
        }
        // CHECK enables and selects every item, and UNCHECK enables every item and clears the
        // selection. INDETERMINATE disables the items without touching their selection, and only
        // CHECK and UNCHECK update the label.
        binding.multiStateToggle.setOnStateChangedListener { checkBoxState ->
            val currentState = State.of(checkBoxState)
            when (currentState) {
                State.CHECK -> {
                    debtsAdapter.setAllEnabledFlags(true, canAddFlags = true)
                    debtsAdapter.setAllSelectedFlags(true)
                    onParentCheckBoxState(State.CHECK)
                }

                State.UNCHECK -> {
                    debtsAdapter.setAllEnabledFlags(true, canAddFlags = true)
                    debtsAdapter.setAllSelectedFlags(false)
                    onParentCheckBoxState(State.UNCHECK)
                }

                State.INDETERMINATE -> {
                    debtsAdapter.setAllEnabledFlags(false, canAddFlags = true)
                }
            }
        }
        debtsAdapter.notifySelectionChanged()
    }

    /**
     * Each selected debt contributes its amount plus any penalty. For example, amount "1000" with
     * an empty penalty gives 1000, and "500" with "50" gives 550. Amount "x", a penalty that is
     * not a number, or a null entry contributes nothing. Those four give a total of 1550.
     */
    private fun onCalculating(selected: List<DebtEntity?>) {
        val perItemPay = selected.mapNotNull { item ->
            if (item != null) {
                val amount = item.amount?.toLongOrNull()
                if (amount != null) {
                    if (item.penaltyAmount.isNullOrEmpty()) amount
                    else {
                        val penalty = item.penaltyAmount?.toLongOrNull()
                        penalty?.let { amount + it }
                    }
                } else null
            } else null
        }
        // The sum is a Long and wraps around without an error if it exceeds Long.MAX_VALUE.
        val totalAmount = perItemPay.sum()

        // size counts every selected entry, including those skipped in the total, so the four
        // entries in the example give size 4.
        debtCallBack.updatePayAmount(
            totalAmount = totalAmount.toString(),
            size = selected.size
        )
    }


    /**
     * Hands the tapped debt to the tab holder, which decides how its details are shown.
     */
    private fun onMoreBtnClicked(debt: DebtEntity) {
        debtCallBack.showDebtDetails(debt)
    }


    /**
     * Keeps the label's selected look in step with the toggle; any other state leaves it as it is.
     */
    private fun onParentCheckBoxState(currentState: State) {
        when (currentState) {
            State.CHECK -> {
                binding.multiStateToggleTv.isSelected = true
            }

            State.UNCHECK -> {
                binding.multiStateToggleTv.isSelected = false
            }

            else -> {
            }
        }
    }
}
