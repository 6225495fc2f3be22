/*
 * Pairs a card management title and status with its core configuration.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CardManagementEntity(
    val title: String,
    val status: String,
    val cardManagementCoreConfig: CardManagementCoreConfigEntity
)
