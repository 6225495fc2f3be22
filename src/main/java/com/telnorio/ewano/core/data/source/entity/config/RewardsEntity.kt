/*
 * Pairs one coupon with one lottery, and both are required and non-null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class RewardsEntity(
    val coupon: CouponEntity,
    val lottery: LotteryEntity
)
