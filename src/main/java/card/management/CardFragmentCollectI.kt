/*
 * Collects the view model's refreshEvents and calls the fragment's refreshFromVM once per emitted
 * Unit, suspending until that flow ends or collection is cancelled.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun CardFragmentCollectI(fragment: EwanoCardManagementFragment) {
    fragment.viewModel.refreshEvents.collect(object : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.refreshFromVM()
        }
    })
}
