/*
 * Groups one Coupon with one Lottery, and neither may be null.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Rewards(
    val coupon: Coupon,
    val lottery: Lottery
)
