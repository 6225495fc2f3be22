/*
 * Amount bounds defaulting to a 10,000 minimum and a 10,000,000 maximum.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class WalletLimit(
    var maxAmount: Long = (10 * 1000) * 1000,
    var minAmount: Long = (10 * 1000),
)
