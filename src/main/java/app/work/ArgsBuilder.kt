package app.work

import androidx.navigation.NavDirections
import app.shop.ui2.ToShopListAction
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItemNavigation

/** Navigation directions of the shop host screen. */
object ArgsBuilder {
    /** To the shop list of the given category. */
    fun toShopList(category: ShopItemNavigation): NavDirections = ToShopListAction(category)
}
