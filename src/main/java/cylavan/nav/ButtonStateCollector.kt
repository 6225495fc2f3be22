/*
 * Mirrors each form-validity emission onto the confirm button's enabled state.
 */
package cylavan.nav

import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment

internal suspend fun CylaVanFragment.ButtonStateCollector() {
    this.viewModel.formValidityFlow.collect(CylaVanFlowCollector(fragment = this, kind = 0))
}
