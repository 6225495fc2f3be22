/*
 * Feeds each statusState value into the fragment's billAdapter, or shows the data-load error
 * string when the value is null.
 */
package app.bill2

import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ServiceBillListCollector(
    private val fragment: ServiceBillFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel5.statusState
        // collectLatest cancels an unfinished submitData when a newer value arrives, so only the
        // newest list is kept.
        flow.collectLatest { items ->
            items.toString()

            if (items != null) {
                fragment.billAdapter.submitData(items)
            } else {
                val error = fragment.getString(com.telnorio.ewano.R.string.error_in_get_data)
                fragment.showMessage(error)
            }
        }
    }
}
