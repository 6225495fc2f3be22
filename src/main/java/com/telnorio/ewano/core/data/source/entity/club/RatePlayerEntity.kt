/*
 * Wraps a single optional id, which is null when not supplied.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class RatePlayerEntity(
    val id: String? =null
)
