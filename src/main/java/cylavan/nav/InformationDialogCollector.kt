package cylavan.nav

import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment

/**
 * Shows or hides the toolbar info icon, using collector kind 1.
 */
internal suspend fun CylaVanFragment.InformationDialogCollector() {
    this.viewModel.infoDialogState.collect(CylaVanFlowCollector(fragment = this, kind = 1))
}
