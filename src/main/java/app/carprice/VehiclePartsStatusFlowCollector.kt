/*
 * Suspends while partsStatusFlow is collected into an AddPlateEventCollector built from this
 * fragment and 15.
 */
package app.carprice

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusFragment

public suspend fun VehiclePartsStatusFragment.collectVehiclePartsStatus() {
  viewModel.partsStatusFlow.collect(AddPlateEventCollector(this, 15))
}
