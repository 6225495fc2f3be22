/*
 * Mutable purchase amount bounds; omitted arguments default to min 10000 and max 10000000.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class CardPurchaseLimitEntity(
    var maxAmount: Long = 10000000L,
    var minAmount: Long = 10000L
)
