package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map for an address; built by toLocationEntity.
 */
@Parcelize
data class LocationEntity(
    val lat: Double,
    val long: Double
) : Parcelable
