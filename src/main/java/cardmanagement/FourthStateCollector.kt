/*
 * Routes hubEvents through ResponseStateObserver mode 3, which is handled the same way as modes 0
 * and 1.
 */
package cardmanagement

import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment

suspend fun CardManagementAddUpdateFragment.fourthStateCollector() {
    viewModel.hubEvents.collect(ResponseStateObserver(fragment = this, mode = 3))
}
