/*
 * Publishes one fixed paging snapshot to the view model's status state each time update is called.
 */
package app.bill2

import androidx.paging.PagingData
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM

class BillStateUpdater(
    private val viewModel: ServiceBillFragmentVM,
    private val value: PagingData<Any>,
) {
    suspend fun update() {
        viewModel.mutableStatusState.value = value
    }
}
