package shop.home

import app.navigation.actions.ShopItemClickHandler
import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

/** A shop section's see-all tap: the row, the kind of shops it lists and its title. */
class ShopItemsPayload(val position: Int, val shopItemType: ShopItem.ShopItemType, val itemTitle: String)

/** A category section's see-all tap: the row, its categories and its title. */
class CategoryItemsPayload(val position: Int, val data: Array<CategoryEntity>, val itemTitle: String)

/** The see-all handler takes the section's kind, with its title as the value. */
operator fun ShopItemClickHandler.invoke(payload: ShopItemsPayload) = invoke(payload.shopItemType, payload.itemTitle, null)

/** A category section's see-all lists every category. */
operator fun ShopItemClickHandler.invoke(payload: CategoryItemsPayload) =
    invoke(ShopItem.ShopItemType.CATEGORIES, payload.itemTitle, null)
