/*
 * Pairs a card with its request time; remainingTime starts null.
 */
package com.telnorio.ewano.core.data.source.entity.bankCard

data class ActiveBankCardRequestOtp(
    val bankCard: String,
    val requestTimeMs: Long,
    var remainingTime: Int? = null
)
