package app.geo

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.geo.toGeoEntity
import com.telnorio.ewano.core.data.repository.geo.GeoRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.geo.GeoReverseRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

// Flow body for reverse geocoding: emits Loading, then the mapped response,
// or an Error when any step fails.
class ReverseGeocodeCoroutine(
    private val repository: GeoRepositoryImp,
    private val latitude: Double,
    private val longitude: Double,
) {

    /**
     * Loading goes out before the request, so a failure in the call, the mapping or either emit
     * still ends with one Error after it.
     */
    suspend fun collect(collector: FlowCollector<Any>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.reverse(latitude, longitude)
            // Entity is null when the body, result or data is null; responseMapper still gets the raw
            // response.
            val entity = response.body()?.result?.data?.toGeoEntity()
            collector.emit(repository.responseMapper(response, entity))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }

}
