/*
 * Collects destinationEvents into mode 2, so a success shows the destination-location message
 * instead.
 */
package cardmanagement

import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment

suspend fun CardManagementAddUpdateFragment.thirdStateCollector() {
    viewModel.destinationEvents.collect(ResponseStateObserver(fragment = this, mode = 2))
}
