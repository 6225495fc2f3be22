/*
 * Collects the view model's validator flow and passes each emission to a
 * CardManageAddressRecordCollector built with id 2; invoke suspends until collection ends or is
 * cancelled.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import kotlinx.coroutines.CoroutineScope

class AddressRecordStateCollectLambda(
    private val fragment: CardManageAddressRecordFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.validator.collect(CardManageAddressRecordCollector(fragment, 2))
    }
}
