/*
 * Holds one FAQ section with a required title and description; imageUrl defaults to an empty
 * string and may be null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class FaqSectionRemoteResponse(
    val title: String,
    val imageUrl: String? = "",
    val description: String
)
