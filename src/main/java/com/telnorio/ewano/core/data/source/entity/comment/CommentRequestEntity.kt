/*
 * Request payload with nullable pollingId and contentType; content is non-null and gets a default
 * when omitted.
 */
package com.telnorio.ewano.core.data.source.entity.comment

data class CommentRequestEntity(
    val pollingId: String?,
    val contentType:String?,
    val content: String = ""
)
