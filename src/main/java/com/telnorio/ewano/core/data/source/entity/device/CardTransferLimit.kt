/*
 * Holds card transfer bounds, defaulting to a 10,000 minimum and a 30,000,000 maximum.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class CardTransferLimit(
    var maxAmount: Long = 30000000,
    var minAmount: Long = 10000
)
