package cylavan.nav

import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment

/**
 * Navigates to the inquiry result from eventState, using collector kind 3.
 */
internal suspend fun CylaVanFragment.InquiryStateCollector() {
    this.viewModel.eventState.collect(CylaVanFlowCollector(fragment = this, kind = 3))
}
