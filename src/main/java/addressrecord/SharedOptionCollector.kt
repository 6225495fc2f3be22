/*
 * Collects viewModel39.isSubmitEnabled, passing each value to AddressRecordStateCollector,
 * imported here as AddressRecordFlowCollector, along with the fragment and 2. It suspends until
 * the flow finishes or the coroutine is cancelled.
 */
package addressrecord

import addressrecord.AddressRecordStateCollector as AddressRecordFlowCollector
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment

class SharedOptionCollector(
    private val fragment: CreditAddressRecordFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel39.isSubmitEnabled
            .collect(AddressRecordFlowCollector(fragment, 2))
    }
}
