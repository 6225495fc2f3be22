/*
 * Maintenance mode flag with times; only content can be reassigned later.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class MaintenanceModeEntity(
    val enable: Boolean,
    val startTime: String,
    val endTime: String,
    var content: String
)
