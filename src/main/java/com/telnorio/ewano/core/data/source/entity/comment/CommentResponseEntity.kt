/*
 * Holds one optional id, null by default.
 */
package com.telnorio.ewano.core.data.source.entity.comment

data class CommentResponseEntity(
    val id: String? =null
)
