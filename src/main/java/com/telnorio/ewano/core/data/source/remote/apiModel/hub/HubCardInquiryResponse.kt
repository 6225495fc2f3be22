/*
 * Holds a card's pan, expiry and alias, each defaulting to an empty string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.hub

data class HubCardInquiryResponse(
    val pan: String = "",
    val expiry: String = "",
    val alias: String = "",
)
