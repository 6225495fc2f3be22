/*
 * Asks viewModel5 for bill details keyed by the first 13 characters of timestamp, then marks the
 * fragment as refreshing; shorter timestamps make substring throw.
 */
package app.bill2

import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import kotlinx.coroutines.CoroutineScope

class ServiceBillSearchLambda(
    private val fragment: ServiceBillFragment,
    private val timestamp: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel5.loadBillDetails(timestamp.substring(0, 13))
        fragment.isRefreshing = true
    }
}
