/*
 * Wraps a single read-only id string.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class PaymentSubmitEntity(
    val id: String = ""
)
