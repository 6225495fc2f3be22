/*
 * Suspends while priceFlow is collected into an AddPlateEventCollector built from this fragment
 * and 17.
 */
package app.carprice

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceFragment

public suspend fun VehiclePriceFragment.collectVehiclePrice() {
  viewModel.priceFlow.collect(AddPlateEventCollector(this, 17))
}
