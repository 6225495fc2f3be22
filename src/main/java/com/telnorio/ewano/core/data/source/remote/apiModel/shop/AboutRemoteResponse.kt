/*
 * Immutable value type pairing a title with a description; equals and hashCode compare both
 * fields.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class AboutRemoteResponse(
    val title: String,
    val description: String
)
