/*
 * Routes transferEvents into ResponseStateObserver mode 0, which shows the origin success text on
 * success.
 */
package cardmanagement

import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment

suspend fun CardManagementAddUpdateFragment.firstStateCollector() {
    viewModel.transferEvents.collect(ResponseStateObserver(fragment = this, mode = 0))
}
