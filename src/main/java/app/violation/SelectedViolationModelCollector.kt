/*
 * Emits a summary of the checked violation details: their amounts summed as text, how many are
 * checked, a SUBMITTED status, and whether every detail is checked.
 */
package app.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.car.SelectedViolationModel
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM

class SelectedViolationModelCollector(private val viewModel: DraviRexPLPVM) {
    suspend fun update() {
        viewModel.selectedViolation.emit(
            SelectedViolationModel(
                amount = viewModel.violationDetails.filter { it.isChecked }.sumOf { it.amount }.toString(),
                selectedCount = viewModel.violationDetails.count { it.isChecked },
                type = ViolationPaymentStatus.SUBMITTED,
                areAllItemsChecked = viewModel.violationDetails.count { it.isChecked } == viewModel.violationDetails.size
            )
        )
    }
}
