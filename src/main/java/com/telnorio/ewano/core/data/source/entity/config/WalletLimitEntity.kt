/*
 * Holds a wallet amount range as two mutable Longs, both defaulting to zero, kept from shrinking
 * by @Keep.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class WalletLimitEntity(
    var maxAmount: Long = 0,
    var minAmount: Long = 0
)
