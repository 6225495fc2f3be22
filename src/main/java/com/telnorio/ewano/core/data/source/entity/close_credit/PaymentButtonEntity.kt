/*
 * Holds a status string together with an ordered list of caption entries.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

data class PaymentButtonEntity(
    val status: String,
    val captions: List<PaymentCaptionEntity>
)
