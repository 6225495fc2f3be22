/*
 * Forwards a no-argument click to the owner's seeAll handler as a CATEGORIES request carrying the
 * section title.
 */
package shop.home

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

class CategorySectionClick(private val owner: CategorySectionViewHolder, private val section: ShopItem.CategorySection) : () -> Unit {
    override fun invoke() {
        owner.seeAll(ShopItem.ShopItemType.CATEGORIES, null, section.title)
    }
}
