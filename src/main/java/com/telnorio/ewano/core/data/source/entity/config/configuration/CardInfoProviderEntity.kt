/*
 * Identifies a card info provider only by its bank id string.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CardInfoProviderEntity(
    val bankId: String
)
