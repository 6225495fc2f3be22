/*
 * Collects originEvents into mode 1, suspending the caller for as long as the flow keeps emitting.
 */
package cardmanagement

import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment

suspend fun CardManagementAddUpdateFragment.secondStateCollector() {
    viewModel.originEvents.collect(ResponseStateObserver(fragment = this, mode = 1))
}
