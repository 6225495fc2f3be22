/*
 * Wraps one optional id that defaults to null when omitted.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class SubmitCommentEntity(
    val id: String? =null
)
