/*
 * Holds authentication token values; session and signup have no defaults and must be given.
 */
package com.telnorio.ewano.core.data.source.entity.auth

data class TokenEntity(
    val expiresIn: String = "",
    val refreshToken: String = "",
    val session: SessionEntity?,
    val signup: Boolean,
    val token: String = "",
    val type: String = ""
)
