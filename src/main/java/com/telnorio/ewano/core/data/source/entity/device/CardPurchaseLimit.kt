/*
 * Holds the minimum and maximum card purchase amounts.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class CardPurchaseLimit(
    var maxAmount: Long = 10000*1000,
    var minAmount: Long = 10000
)
