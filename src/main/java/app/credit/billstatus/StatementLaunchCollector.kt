/*
 * Collects the view model's retryEvents into a CreditBillStatusCollector only while the view
 * lifecycle is at least STARTED. Collection is cancelled on stop and restarted on start, and
 * launch returns once the view lifecycle is destroyed.
 */
package app.credit.billstatus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments

class StatementLaunchCollector(
    private val fragment: BillDetailsFragments,
) {
    suspend fun launch() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.retryEvents.collect(CreditBillStatusCollector(fragment))
        }
    }
}
