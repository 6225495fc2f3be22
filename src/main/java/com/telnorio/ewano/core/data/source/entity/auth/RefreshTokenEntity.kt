/*
 * Holds token and session data as strings, each defaulting to empty, so the class can also be
 * built with no arguments.
 */
package com.telnorio.ewano.core.data.source.entity.auth

import androidx.annotation.Keep

@Keep
data class RefreshTokenEntity(
    val ecmProviderId: String = "",
    val expiresIn: String = "",
    val refreshToken: String = "",
    val sessionId: String = "",
    val token: String = "",
    val type: String = "",
)
