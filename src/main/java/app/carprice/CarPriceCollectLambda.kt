/*
 * Collects the view model's current-page flow into an AddPlateEventCollector built from the
 * fragment and the value 14, suspending while the collection runs.
 */
package app.carprice

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment

class CarPriceCollectLambda(
    val fragment: VehicleInquiryContainerFragment
){
    suspend operator fun invoke(){
        fragment.viewModel.currentPage.collect(AddPlateEventCollector(fragment, 14))
    }
}
