/*
 * Carries a client id and a scope as two mutable string properties.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty

data class ThirdPartyGenerationTokenRequest(
    var clientId: String,
    var scope: String,
)
