/*
 * Keeps only the violations whose detail flag is true as the view model's list and calls
 * fetchViolations. It then emits a success state holding the full, unfiltered input list.
 */
package app.violation

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM

class ViolationDetailFilter(
    private val viewModel: DraviRexPLPVM,
    private val violations: List<ViolationAllDetailsEntity>
) {
    suspend fun applyFilter() {
        viewModel.violationDetails = violations.filter { it.detail }.toMutableList()
        val filteredCount = viewModel.violationDetails.size
        viewModel.fetchViolations()
        viewModel.successChannel.emit(ResponseState.Success(violations))
    }
}
