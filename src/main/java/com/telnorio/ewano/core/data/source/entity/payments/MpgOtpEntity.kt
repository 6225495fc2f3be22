/*
 * Wraps one read-only message string and, unlike the other entities, is not Serializable.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class MpgOtpEntity(
    val message: String
)
