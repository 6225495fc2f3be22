/*
 * Describes a page with its url, a string status and an optional expiry time.
 */
package com.telnorio.ewano.core.data.source.entity.pagename

data class PageNameEntity(
    val page: String,
    val url: String,
    val expiryTime: String? = null,
    val status: String
)
