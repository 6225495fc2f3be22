/*
 * Holds the shop home: an optional search flag and FAQ, plus its sections.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class ShopHomeRemoteResponse(
    val search: Boolean?,
    val faq: FaqRemoteResponse?,
    val sections: List<SectionRemoteResponse>,
)
