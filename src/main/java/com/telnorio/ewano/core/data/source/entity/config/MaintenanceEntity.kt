/*
 * Holds maintenance notice text with start and end times, all nullable.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class MaintenanceEntity(
    val content: String?,
    val endTime: String?,
    val startTime: String?
)
