/*
 * Immutable location record of address parts plus two boolean flags, inOddEven and inTraffic.
 */
package com.telnorio.ewano.core.data.source.entity.geo

data class GeoEntity(
    val address: String,
    val city: String,
    val inOddEven: Boolean,
    val inTraffic: Boolean,
    val municipalityZone: String,
    val neighbourhood: String,
    val province: String
)
