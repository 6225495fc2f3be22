package com.telnorio.ewano.core.domain.geo

import kotlinx.coroutines.flow.Flow

/**
 * Suspending reverse lookup from latitude and longitude, returning Flow.
 */
interface GeoUseCase {

    suspend fun reverse(lat: Double, lon: Double): Flow<*>

}
