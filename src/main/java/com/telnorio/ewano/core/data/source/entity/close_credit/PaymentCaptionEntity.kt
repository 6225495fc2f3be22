/*
 * Holds one caption as a number, its message text and an fgColor string.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

data class PaymentCaptionEntity(
    val no: Int,
    val message: String,
    val fgColor: String

)
