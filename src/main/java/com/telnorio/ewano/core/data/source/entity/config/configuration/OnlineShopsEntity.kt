/*
 * Describes one online shop with its tags, balance ids, optional badge and a welfare-card-only
 * flag, and also acts as its own adapter list item.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity
import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

/**
 * When omitted, status is an empty string and badge is null.
 */
data class OnlineShopsEntity(
    val imageUrl: String,
    val description: String,
    val title: String,
    val code: String,
    val tags: List<ShopTagsEntity>,
    val balanceIds: List<String>,
    val status: String = "",
    val badge: BadgeEntity? = null,
    val onlyShowFromWelfareCard: Boolean
) : Serializable, DelegateAdapterItem {
    override fun content(): OnlineShopsEntity = this
    /**
     * The title serves as the item id, so two shops with the same title get equal ids.
     */
    override fun id(): String = title
}
