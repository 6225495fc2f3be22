/*
 * Holds a backend updating flag, its start and end times, and text.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class ServiceUpdating(
    val endTime: String,
    val isBackendUpdating: Boolean,
    val startTime: String,
    val updatingText: String
)
