/*
 * Describes a table row where every field is nullable and has no default.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class GamesTableEntity(
    val goalsCount: Int?,
    val point: Int?,
    val teamTitle: String?,
    val winsCount: Int?
)
