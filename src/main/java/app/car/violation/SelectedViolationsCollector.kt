/*
 * Receives flow values for the violation details screen and, depending on mode, either redraws the
 * selection summary, item list and visibility state or enables or disables the pay button. Mode 0
 * casts each value to SelectedViolationModel and every other mode casts it to Boolean, so a value
 * of the other type makes emit throw ClassCastException.
 */
package app.car.violation

import app.helpers.formatWithThousandsSeparators
import app.helpers.makeGone
import app.helpers.makeVisible
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.car.SelectedViolationModel
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import kotlinx.coroutines.flow.FlowCollector

class SelectedViolationsCollector(
    private val fragment: LastInquiryViolationDetailsFragment,
    private val mode: Int
) : FlowCollector<Any?> {

    private fun showSelection(value: Any?) {
        val model = value as SelectedViolationModel

        fragment.binding.selectedCountTv.text = " ${model.selectedCount} "

        fragment.binding.selectedAmountView.setAmount(
            model.amount.formatWithThousandsSeparators()
        )

        fragment.binding.itemCountTv.text =
            " ${fragment.viewModel.getItemsByType(fragment.violationStatus).size} "

        fragment.binding.selectAllCheckbox.isChecked = model.areAllItemsChecked

        // The list is read again from the view model rather than reusing the one counted above,
        // and the adapter gets a fresh mutable copy and redraws every row.
        val list = fragment.viewModel.getItemsByType(fragment.violationStatus)

        fragment.adapter.apply {
            items = list.toMutableList()
        }.notifyDataSetChanged()

        // This totals every listed item, selected or not. For example, amounts 1000 and 2500 give
        // 3500, which is then formatted as a string with separators.
        var sum = 0L
        for (entity in list) {
            sum += entity.amount
        }
        fragment.binding.sumOfViolationsValue.setAmount(
            sum.toString().formatWithThousandsSeparators()
        )

        // An empty list shows only the placeholder. The purchase container is hidden here but
        // never made visible again in the other branch.
        if (list.isEmpty()) {
            fragment.binding.apply {
                selectAllCheckbox.makeGone()
                selectedItemRangeContainer.makeGone()
                this@SelectedViolationsCollector.fragment.binding.itemsList.makeGone()
                emptyListContainer.makeVisible()
                purchaseContainer.makeGone()
            }
        } else {
            fragment.binding.apply {
                selectAllCheckbox.makeVisible()
                selectedItemRangeContainer.makeVisible()
                this@SelectedViolationsCollector.fragment.binding.itemsList.makeVisible()
                emptyListContainer.makeGone()
            }
        }

        // This runs after the empty or non-empty branch, so for any status other than SUBMITTED
        // the checkbox and range container stay hidden even when items exist.
        if (fragment.violationStatus != ViolationPaymentStatus.SUBMITTED) {
            fragment.binding.sumOfFreewayTollsTv.makeGone()
            fragment.binding.sumOfViolationsValue.makeGone()
            fragment.binding.withoutDeptTv.makeGone()
            fragment.binding.selectAllCheckbox.makeGone()
            fragment.binding.selectedItemRangeContainer.makeGone()
        }
    }

    private fun updatePayButton(value: Any?) {
        val isEnabled = value as Boolean
        fragment.logTag
        fragment.binding.payButton.setLbIsEnable(isEnabled)
    }

    /**
     * Mode 0 redraws the selection, and any other mode value updates the pay button.
     */
    private fun handle(value: Any?) {
        when (mode) {
            0 -> {
                showSelection(value)
            }

            else -> {
                updatePayButton(value)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        handle(value)
    }
}
