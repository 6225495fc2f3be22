/*
 * Wraps a nullable list of home button entities with no default.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class PrileRaEntity(
    val homeButtonEntity: List<HomeButtonEntity>?
)
