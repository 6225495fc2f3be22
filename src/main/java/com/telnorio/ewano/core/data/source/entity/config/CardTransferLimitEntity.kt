/*
 * Mutable transfer amount bounds; omitted arguments default to min 10000 and max 30000000.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class CardTransferLimitEntity(
    var maxAmount: Long = 30000000L,
    var minAmount: Long = 10000L
)
