/*
 * Collects informationDialog into a ServiceBillStateCollector at case 0, which builds the screen
 * header from each dialog entity.
 */
package app.bill2

import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment

class ServiceBillInquiryCollector(private val fragment: ServiceBillFragment) {
    suspend fun collect() {
        val flow = fragment.viewModel.informationDialog
        val collector = ServiceBillStateCollector(fragment, 0)
        flow.collect(collector)
    }
}
