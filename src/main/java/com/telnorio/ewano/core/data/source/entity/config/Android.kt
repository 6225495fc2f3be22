/*
 * Holds two required strings; minVersion is kept as text, not as a number.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class Android(
    val entranceType: String,
    val minVersion: String
)
