/*
 * Holds two mutable display flags, and each stays false unless it is set.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class PaymentOptionsEntity(
    var mciBalanceDisplay: Boolean = false,
    var directDebitDisplay:Boolean = false
)
