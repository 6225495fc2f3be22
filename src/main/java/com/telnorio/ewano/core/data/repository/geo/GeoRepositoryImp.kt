package com.telnorio.ewano.core.data.repository.geo

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.GeoWebService
import geoflows.ShowInfoAction
import kotlinx.coroutines.flow.flow

class GeoRepositoryImp(val service: GeoWebService) : BaseRepository(), GeoRepository {
    /**
     * Latitude comes before longitude, both for this method and for the collector, so a swapped
     * call still compiles but sends the wrong point.
     */
    override suspend fun reverse(lat: Double, lng: Double) = flow(ShowInfoAction(this, lat, lng, null))

}
