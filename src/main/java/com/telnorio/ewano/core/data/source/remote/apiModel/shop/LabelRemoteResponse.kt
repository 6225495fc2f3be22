/*
 * Holds a label's id, title and status; iconUrl is a var, so reassigning it changes equals and
 * hashCode results.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class LabelRemoteResponse(
    val id: String,
    val title: String,
    val status: String,
    var iconUrl: String? = null,
)
