/*
 * Holds four Int min and max limits for bill and payment ids; @Keep keeps the class from being
 * removed when code is minified.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import androidx.annotation.Keep

@Keep
data class InputDigitsViolationEntity(
    val minBillId: Int,
    val maxBillId: Int,
    val minPaymentId: Int,
    val maxPaymentId: Int
)
