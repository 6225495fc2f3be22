/*
 * Builds a location entity from a reverse-geocoding response.
 */
package com.telnorio.ewano.core.data.extension.geo

import com.telnorio.ewano.core.data.source.entity.geo.GeoEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.geo.GeoReverseRemoteResponse

/**
 * city, municipalityZone, neighbourhood and province go through orEmpty, so a null becomes empty,
 * while address and both traffic flags pass unchanged.
 */
fun GeoReverseRemoteResponse.toGeoEntity() =
    GeoEntity(
        address = address,
        city = city.orEmpty(),
        inOddEven = inOddEven,
        inTraffic = inTraffic,
        municipalityZone = municipalityZone.orEmpty(),
        neighbourhood = neighbourhood.orEmpty(),
        province = province.orEmpty()
    )
