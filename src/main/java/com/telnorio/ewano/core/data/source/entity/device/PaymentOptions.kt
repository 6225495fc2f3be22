/*
 * Two mutable display flags for payment methods, both false unless set.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class PaymentOptions(
    var mciBalanceDisplay : Boolean = false,
    var directDebitDisplay :  Boolean = false
)
