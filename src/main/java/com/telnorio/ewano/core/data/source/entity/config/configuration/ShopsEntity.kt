/*
 * Describes one shop for list display: image, text, tags, branches, related balance ids and the
 * onlyShowFromWelfareCard flag; badge is optional and defaults to null.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity
import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

data class ShopsEntity(
    val status: String,
    val badge: BadgeEntity?= null,
    val imageUrl: String,
    val description: String,
    val title: String,
    val tags: List<ShopTagsEntity>,
    val branches: List<ShopBranchesEntity>,
    val balanceIds: List<String>,
    val onlyShowFromWelfareCard: Boolean
) : DelegateAdapterItem, Serializable {

    /**
     * The title is the adapter id, so shops with equal titles get equal ids.
     */
    override fun id(): String = title
    override fun content(): ShopsEntity = this
}
