/*
 * Collects viewModel39.cityEvents into AddressRecordStateCollector, aliased as
 * AddressRecordFlowCollector, with the fragment and 7. Note that 6 is the number
 * RepeatOnStartedLauncher passes.
 */
package addressrecord

import addressrecord.AddressRecordStateCollector as AddressRecordFlowCollector
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment

class SixthFlowCollector(
    private val fragment: CreditAddressRecordFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel39.cityEvents
            .collect(AddressRecordFlowCollector(fragment, 7))
    }
}
