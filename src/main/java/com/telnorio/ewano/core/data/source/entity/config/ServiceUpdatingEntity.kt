/*
 * Backend maintenance window: start and end times as strings, flag, display text.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ServiceUpdatingEntity(
    val endTime: String,
    val isBackendUpdating: Boolean,
    val startTime: String,
    val updatingText: String
)
