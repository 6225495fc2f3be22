/*
 * Collects the fragment view model's events and hands each one to a StateCollector built for this
 * fragment.
 */
package app.bill2

import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment

import app.melnotix.StateCollector

class ServiceBillPdpStateCollector(
    private val fragment: ServiceBillPDPFragment
) {
    suspend fun collect() {
        fragment.viewModel.events.collect(StateCollector(fragment, 13))
    }
}
