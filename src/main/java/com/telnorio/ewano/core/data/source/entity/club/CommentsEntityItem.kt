/*
 * Models one comment with its creator details and rating, and exposes it to a delegate adapter as
 * an item.
 */
package com.telnorio.ewano.core.data.source.entity.club

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CommentsEntityItem(
    val clientId: String,
    val content: String?,
    val contentType: String,
    val createdts: String,
    val creator: String,
    val creatorInfo: CreatorInfoEntity,
    val id: String,
    val pollingId: String,
    val productId: String,
    val rate: Int,
    val status: String
):DelegateAdapterItem {


    /**
     * Uses the comment id as the adapter's item identity.
     */
    override fun id(): Any {
        return id
    }

    override fun content(): Any {
        return this
    }
}
