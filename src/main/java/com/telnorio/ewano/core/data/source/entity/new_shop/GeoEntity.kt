/*
 * Parcelable latitude and longitude pair, both kept as strings rather than numbers.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoEntity(
    val lat:String,
    val lon:String) : Parcelable
