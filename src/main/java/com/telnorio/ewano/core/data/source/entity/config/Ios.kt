/*
 * Pairs an entrance type with a minimum version string, and both are required.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class Ios(
    val entranceType: String,
    val minVersion: String
)
