/*
 * Contract for reverse geocoding a latitude and longitude pair into a flow.
 */
package com.telnorio.ewano.core.data.repository.geo

import kotlinx.coroutines.flow.Flow

interface GeoRepository {
    suspend fun reverse(lat: Double, lng: Double): Flow<Any?>

}
