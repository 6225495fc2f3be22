/*
 * Groups a titled FAQ entry with its list of sections; imageUrl defaults to an empty string but
 * still accepts null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class FaqRemoteResponse(
    val id: String,
    val title: String,
    val imageUrl: String? = "",
    val sections: List<FaqSectionRemoteResponse>
)
