/*
 * Reverse-geocodes coordinates inside a cold flow by running ReverseGeocodeCoroutine, which
 * receives this repository and so its service. The coordinates pass through unchecked, and each
 * collection starts a new lookup.
 */
package com.telnorio.ewano.core.data.repository.geo

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.GeoWebService
import app.geo.ReverseGeocodeCoroutine
import kotlinx.coroutines.flow.flow

class GeoRepositoryImp(val service: GeoWebService) : BaseRepository(), GeoRepository {
    override suspend fun reverse(lat: Double, lng: Double) = flow<Any?> { ReverseGeocodeCoroutine(this@GeoRepositoryImp, lat, lng).collect(this) }

}
