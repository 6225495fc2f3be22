/*
 * Holds one info section with a required title and description; imageUrl alone is optional and
 * defaults to null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class InfoSectionRemoteResponse(
    val title: String,
    val description: String,
    val imageUrl: String? = null
)
