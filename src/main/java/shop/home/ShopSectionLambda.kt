/*
 * Stores a type and a section so that a later invoke passes them, with the section's subType and
 * title, to holder.seeAll.
 */
package shop.home

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

class ShopSectionLambda(
    val holder: ShopsViewHolder,
    type: ShopItem.ShopItemType,
    section: ShopItem.ShopSection
) : () -> Unit {
    val type = type
    val section = section

    override fun invoke() {
        holder.seeAll(type, section.subType, section.title)
    }
}
