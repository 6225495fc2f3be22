/*
 * Feeds each submitEnabled value into the submit button's enabled state, through the Boolean
 * branch for mode 4.
 */
package cardmanagement

import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment

suspend fun CardManagementAddUpdateFragment.fifthStateCollector() {
    val viewModel = this.viewModel
    viewModel.submitEnabled.collect(ResponseStateObserver(fragment = this, mode = 4))
}
