/*
 * Forwards each status event from the fragment's viewModel5 to a ServiceBillStateCollector,
 * suspending for as long as that flow keeps emitting.
 */
package app.bill2

import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import kotlinx.coroutines.CoroutineScope

class ServiceBillEventCollector(
    private val fragment: ServiceBillFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel5.statusEvents
            .collect(
                ServiceBillStateCollector(fragment)
            )
    }
}
