/*
 * Collects the view model's selectedProvince flow and passes each value to the shared collector's
 * branch 1, which only calls toString on it and discards the result.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import kotlinx.coroutines.CoroutineScope

internal class AddressRecordSelectionLambda(
    private val fragment: CardManageAddressRecordFragment
) {
    suspend operator fun invoke(`$this$launchAndCollect`: CoroutineScope) {
        val flow = fragment.viewModel.selectedProvince
        flow.collect(CardManageAddressRecordCollector(fragment, 1))
    }
}
