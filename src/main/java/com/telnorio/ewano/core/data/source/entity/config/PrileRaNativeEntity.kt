/*
 * Holds a code and status string alongside a required CloseConfigEntity.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class PrileRaNativeEntity(
    val code: String,
    val config: CloseConfigEntity,
    val status: String
)
