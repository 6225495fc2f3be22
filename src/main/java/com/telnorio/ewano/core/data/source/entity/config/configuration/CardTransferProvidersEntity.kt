/*
 * Bank id with minimum and maximum amounts, either of which may be null.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CardTransferProvidersEntity(
    val bankId: String,
    val minAmount: Long?,
    val maxAmount: Long?,
)
