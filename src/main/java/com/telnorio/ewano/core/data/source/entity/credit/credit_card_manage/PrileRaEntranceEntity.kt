/*
 * Only permitted and count must be given; every other field defaults to null and is a var, so
 * callers can fill it in after construction.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaEntranceEntity(
    val permitted: Boolean,
    var isOrg: Boolean? = null,
    var balanceId: String? = null,
    var scoreAmount: Long? = null,
    var actionCode: String? = null,
    var intro: List<PrileRaIntroEntity>? = null,
    var count: Int
)
