/*
 * A zero-argument callback for the payment configuration fragment. For kind 0 it starts work on
 * the view model scope, and the send result goes to a BillDurationResultCollector.
 */
package app.prilera.activation

import androidx.lifecycle.viewModelScope
import app.prilera.activation.BillDurationResultCollector
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment
import kotlinx.coroutines.launch

// Kind 0 sends the selected bill duration (or emits the event when an index is set); other kinds return the fragment
class PaymentConfigFragmentLambda(private val fragment: PaymentConfigurationFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val vm = fragment.viewModel
            vm.viewModelScope.launch {
                // With no index selected, the day comes from selectedDuration and falls back to
                // the use case's selected day.
                if (vm.selectedIndex == null) {
                    val day = vm.selectedDuration?.currentDay ?: vm.prileRaUseCase.getSelectedDay()
                    vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                        vm.prileRaUseCase.sendPrileRaBillDuration(vm.lastMessage, day)
                            .collect(BillDurationResultCollector(day, 1, vm))
                    }
                } else vm.events.emit(DurationRefreshRequest)
            }
            // Kind 0 returns Unit at once, while the send or the emit runs later in coroutines.
            Unit
        }
        else -> fragment
    }
}
