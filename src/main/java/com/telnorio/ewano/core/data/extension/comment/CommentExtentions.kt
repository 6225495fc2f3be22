/*
 * Converts comment API models into entities: a request keeps its polling id, content type and
 * content, and a response keeps only its id.
 */
package com.telnorio.ewano.core.data.extension.comment

import com.telnorio.ewano.core.data.source.entity.comment.CommentRequestEntity
import com.telnorio.ewano.core.data.source.entity.comment.CommentResponseEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentResponse

fun CommentRequest.toCommentEntity() : CommentRequestEntity {
   // Arguments are positional, so their order must match the entity constructor's parameter order.
   return CommentRequestEntity(pollingId, contentType, content)
}

fun CommentResponse.toCommentResponseEntity():CommentResponseEntity{
    return CommentResponseEntity(id)
}
