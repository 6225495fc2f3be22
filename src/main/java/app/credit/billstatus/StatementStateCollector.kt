/*
 * Passes each item of the view model's events to a ResponseStateCollector with index 1; this
 * method itself does not limit collection to any lifecycle state.
 */
package app.credit.billstatus

import app.credit.billdetail.ResponseStateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments

class StatementStateCollector(
    private val fragment: BillDetailsFragments,
) {
    suspend fun launch() {
        fragment.viewModel.events.collect(ResponseStateCollector(fragment, 1))
    }
}
