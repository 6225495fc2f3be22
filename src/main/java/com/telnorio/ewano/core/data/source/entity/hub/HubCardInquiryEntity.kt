/*
 * Holds pan, expiry and alias strings; each defaults to empty when omitted.
 */
package com.telnorio.ewano.core.data.source.entity.hub

data class HubCardInquiryEntity(
    val pan: String = "",
    val expiry: String = "",
    val alias: String = ""
)
