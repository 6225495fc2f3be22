package cylavan.nav

import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment

/**
 * Drives loading and error display from backState, using collector kind 2.
 */
internal suspend fun CylaVanFragment.ResponseStateCollector() {
    this.viewModel.backState.collect(CylaVanFlowCollector(fragment = this, kind = 2))
}
