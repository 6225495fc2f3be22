/*
 * Feeds whether any violation of the fragment's status is selected to SelectedViolationsCollector
 * with kind 1, suspending until cancelled.
 */
package app.car.violation

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ViolationPaymentStatusLoader(val fragment: LastInquiryViolationDetailsFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = fragment.viewModel
        // Falls back to a constant false state when there is no selection flow for the status
        val selectedFlow = vm.getSelectionFlow(fragment.violationStatus)
            ?.map { it.isNotEmpty() }
            ?.stateIn(scope, SharingStarted.Eagerly, false)
            ?: MutableStateFlow(false)
        selectedFlow.collect(SelectedViolationsCollector(fragment, 1))
    }
}
