/*
 * Pairs an id with an access token and a refresh token, all kept by @Keep.
 */
package com.telnorio.ewano.core.data.source.entity.auth

import androidx.annotation.Keep

@Keep
data class ProductGeneratedToken(
    var id: String,
    var token: String,
    var refreshToken: String,
)
