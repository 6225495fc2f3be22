/*
 * Fetches a car body by id only while the view model's carBodyItems is empty, suspending until the
 * repository flow completes.
 */
package app.carprice

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusViewModel

public suspend fun VehiclePartsStatusViewModel.loadCarBody(carBodyId: String) {
  if (carBodyItems.isEmpty()) {
    repository.getCarBody(carBodyId).collect(AddPlateEventCollector(this,
        16))
  }
}
