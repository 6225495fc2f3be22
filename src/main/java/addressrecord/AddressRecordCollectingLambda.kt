/*
 * Collects the view model's loading flow for the address-record fragment and passes each value to
 * the shared collector's branch 0, which shows or hides the loading overlay.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import kotlinx.coroutines.CoroutineScope

internal class AddressRecordCollectingLambda(
    private val fragment: CardManageAddressRecordFragment
) {
    suspend operator fun invoke(`$this$launchAndCollect`: CoroutineScope) {
        val flow = fragment.viewModel.isLoading
        flow.collect(CardManageAddressRecordCollector(fragment, 0))
    }
}
