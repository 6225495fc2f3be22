/*
 * Collects viewModel39.uiEvents, with the fragment and 3, into AddressRecordStateCollector under
 * its AddressRecordFlowCollector alias. It suspends until the flow completes or collection is
 * cancelled.
 */
package addressrecord

import addressrecord.AddressRecordStateCollector as AddressRecordFlowCollector
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment

class ThirdFlowCollector(
    private val fragment: CreditAddressRecordFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel39.uiEvents
            .collect(AddressRecordFlowCollector(fragment, 3))
    }
}
