package com.telnorio.ewano.core.data.source.entity.new_shop

/**
 * Coordinates are held as strings; callers must parse them before any arithmetic.
 */
data class GeoEntity(
    val lat:String,
    val lon:String)
