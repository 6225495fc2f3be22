/*
 * Wraps the repository's reverse lookup for a coordinate pair in a cold flow that calls it on each
 * collection and emits its single result.
 */
package com.telnorio.ewano.data.usecase.geo

import com.telnorio.ewano.core.data.repository.geo.GeoRepository
import com.telnorio.ewano.core.domain.geo.GeoUseCase

import kotlinx.coroutines.flow.flow

class GeoUseCaseImp(val geoRepository: GeoRepository) : GeoUseCase {
    override suspend fun reverse(lat: Double, lon: Double) = flow {
        emit(geoRepository.reverse(lat, lon))
    }


}
