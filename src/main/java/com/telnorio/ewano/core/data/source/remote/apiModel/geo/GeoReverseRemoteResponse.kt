/*
 * Location result with an address, optional locality fields and two boolean flags; with no
 * SerializedName, JSON keys must match property names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.geo

data class GeoReverseRemoteResponse(
    val address:String,
    val city: String?,
    val inOddEven: Boolean,
    val inTraffic: Boolean,
    val municipalityZone: String?,
    val neighbourhood: String?,
    val province:String?
)
