/*
 * Collects viewModel39.secondFlow into an AddressRecordFlowCollector built from the fragment and
 * 1. The number passed is 1, not 2, and invoke suspends until the flow ends or is cancelled.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment

class SecondFlowCollector(
    private val fragment: CreditAddressRecordFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel39.secondFlow
            .collect(AddressRecordFlowCollector(fragment, 1))
    }
}
