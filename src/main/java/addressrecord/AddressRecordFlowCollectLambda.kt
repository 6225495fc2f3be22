/*
 * Collects the view model's uiEvents flow and passes each emission to a
 * CardManageAddressRecordCollector built with id 3; invoke suspends until collection ends or is
 * cancelled.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import kotlinx.coroutines.CoroutineScope

class AddressRecordFlowCollectLambda(
    private val fragment: CardManageAddressRecordFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiEvents.collect(CardManageAddressRecordCollector(fragment, 3))
    }
}
