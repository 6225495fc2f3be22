package app.geo.reverse

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.geo.GeoUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the reverse-geocoding result for the given coordinates into a [FlowCollector].
 */
internal class ReverseGeocodeCollector(
    private val geoUseCase: GeoUseCaseImp,
    private val latitude: Double,
    private val longitude: Double
) {

    /**
     * Forwards each reverse-geocode emission through MappingCollector with the fixed argument 21.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        geoUseCase.geoRepository.reverse(latitude, longitude)
            .collect(MappingCollector(collector, 21))
    }

}
