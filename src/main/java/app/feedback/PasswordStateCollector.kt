/*
 * Collects the view model's stateFlow into a StateCollector for this sheet, suspending while
 * collecting.
 */
package app.feedback

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSH

suspend fun PasswordSettingRenewBSH.collectPasswordState() {
    viewModel.stateFlow.collect(
        StateCollector(this, 23)
    )
}
