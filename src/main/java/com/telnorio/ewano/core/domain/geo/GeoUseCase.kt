package com.telnorio.ewano.core.domain.geo

import kotlinx.coroutines.flow.Flow as i

/**
 * Suspending reverse lookup from latitude and longitude, returning i.
 */
interface GeoUseCase {

    suspend fun reverse(lat: Double, lon: Double): i<*>

}
