/*
 * Collects viewModel39.isLoading into AddressRecordStateCollector, aliased as
 * AddressRecordFlowCollector, with the fragment and 0. invoke stays suspended for as long as the
 * collection runs.
 */
package addressrecord

import addressrecord.AddressRecordStateCollector as AddressRecordFlowCollector
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment

class SharedStateCollector(
    private val fragment: CreditAddressRecordFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel39.isLoading
            .collect(AddressRecordFlowCollector(fragment, 0))
    }
}
