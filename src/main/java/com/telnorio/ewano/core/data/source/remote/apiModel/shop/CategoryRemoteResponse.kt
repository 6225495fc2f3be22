/*
 * Holds a category's id, title, icon URL and status, all required non-null strings; status accepts
 * any text.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class CategoryRemoteResponse(
    val id: String,
    val title: String,
    val iconUrl: String,
    val status: String,
)
