package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment

class SharedStateCollector(
    private val fragment: CreditAddressRecordFragment
) {
    /**
     * Suspends until the flow completes, routing each value to the shared collector with index 0.
     */
    suspend operator fun invoke() {
        fragment.viewModel39.sharedState
            .collect(AddressRecordFlowCollector(fragment, 0))
    }
}
