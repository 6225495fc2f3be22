/*
 * Wraps a one-time code value held as a single Long field.
 */
package com.telnorio.ewano.core.data.source.entity.auth

data class OtpResponse(
    val digits: Long
)
