/*
 * Request body that needs only a callback URL; target defaults to TRANSFER.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.hub

data class HubAddCardRequest(
    val callbackUrl: String,
    val target: String = "TRANSFER",
)
