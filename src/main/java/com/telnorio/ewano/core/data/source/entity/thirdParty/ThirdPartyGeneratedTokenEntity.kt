/*
 * Carries an id with its token and refresh token, all non-null strings.
 */
package com.telnorio.ewano.core.data.source.entity.thirdParty

data class ThirdPartyGeneratedTokenEntity(
    var id: String,
    var token: String,
    var refreshToken: String
)
