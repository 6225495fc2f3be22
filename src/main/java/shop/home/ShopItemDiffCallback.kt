/*
 * Tells DiffUtil how shop rows compare: identity by itemId, content by equals, and for a content
 * change within the same subtype a single string payload naming what changed.
 */
package shop.home

import androidx.recyclerview.widget.DiffUtil
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

class ShopItemDiffCallback : DiffUtil.ItemCallback<ShopItem>() {
    override fun areContentsTheSame(a: ShopItem, b: ShopItem): Boolean = a == b
    override fun areItemsTheSame(a: ShopItem, b: ShopItem): Boolean = a.itemId == b.itemId

    override fun getChangePayload(oldItem: ShopItem, newItem: ShopItem): Any? {
        // Rows whose subtypes differ get no payload.
        if (oldItem::class.java != newItem::class.java) return null
        return when {
            oldItem is ShopItem.BannerCarousel && newItem is ShopItem.BannerCarousel -> {
                // Title wins over list: if both title and banners change, only "PAYLOAD_TITLE" is
                // returned, and a null result gives a change without a payload. All three subtypes
                // follow this rule.
                if (oldItem.title != newItem.title)      "PAYLOAD_TITLE"
                else if (oldItem.banners != newItem.banners) "PAYLOAD_LIST"
                else          null
            }
            oldItem is ShopItem.CategorySection && newItem is ShopItem.CategorySection -> {
                if (oldItem.title != newItem.title)           "PAYLOAD_TITLE"
                else if (oldItem.categories != newItem.categories) "PAYLOAD_LIST"
                else                null
            }
            oldItem is ShopItem.ShopSection && newItem is ShopItem.ShopSection -> {
                if (oldItem.title != newItem.title)     "PAYLOAD_TITLE"
                else if (oldItem.shops != newItem.shops)  "PAYLOAD_LIST"
                else          null
            }
            else -> null
        }
    }
}
