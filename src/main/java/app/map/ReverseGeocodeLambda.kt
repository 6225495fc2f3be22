package app.map

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.map.MapFragmentViewModel

suspend fun reverseGeocode(viewModel: MapFragmentViewModel, latitude: Double, longitude: Double) {
    // Publish the selected coordinate before looking up its address.
    viewModel.locationState.value = latitude to longitude
    // The collector tagged 22 handles each reverse-geocoding result for this view model.
    viewModel.geoUseCase.reverse(latitude, longitude).collect(AddPlateEventCollector(viewModel, 22))
}
