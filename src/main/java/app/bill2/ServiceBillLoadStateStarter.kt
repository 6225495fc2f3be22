/*
 * Keeps the fragment's loading indicator in step with the billAdapter's load states. It shows only
 * while earlier pages remain and no error is held in sharedPrefs.
 */
package app.bill2

import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ServiceBillLoadStateStarter(
    private val fragment: ServiceBillFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = fragment.billAdapter.loadStateFlow
        flow.collectLatest { loadStates ->
            val b = !loadStates.prepend.endOfPaginationReached && fragment.sharedPrefs == null
            fragment.setLoading(b)
        }
    }
}
