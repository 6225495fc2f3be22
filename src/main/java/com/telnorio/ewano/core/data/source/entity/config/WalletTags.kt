/*
 * Pairs home and payment tag lists; neither has a default, so both must be given.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class WalletTags(
    val home: List<Home>,
    val payment: List<Payment>
)
