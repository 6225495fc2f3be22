/*
 * Holds a required title; the description and the section list both default to null when omitted.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class InfoRemoteResponse(
    val title: String,
    val description: String? = null,
    val sections: List<InfoSectionRemoteResponse>? = null
)
