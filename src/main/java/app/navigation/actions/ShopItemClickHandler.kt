/*
 * Handles a quick-service item tap by mapping the item type, plus an optional value, to a
 * navigation call on the host fragment. Positions 1 and 2 go to the shop list with a fixed ONLINE
 * or QR key and a title built from the fragment's context. Position 3 uses the value for both
 * fields.
 */
package app.navigation.actions

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopType
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItemNavigation
import com.telnorio.ewano.core.data.source.entity.new_shop.toDisplayTitle
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment

/**
 * Click handler for quick-service items.
 * Dispatches by the position of [ShopItem.ShopItemType]; ONLINE and QR navigate with their shop type and display title.
 */
class ShopItemClickHandler(
    private val fragment: ShopHostFragment,
) : Function3<ShopItem.ShopItemType, String?, String?, Unit> {
    override fun invoke(type: ShopItem.ShopItemType, value: String?, extra: String?) {
        // Dispatch is by declaration position, so reordering the ShopItemType entries changes
        // which branch runs; positions past 3 do nothing.
        when (type.ordinal) {
            0 -> fragment.navigateTo(ActionOnlyNavDirections(2131362074))
            1 -> fragment.navigateTo(
                ActionToShopList(
                    null,
                    ShopItemNavigation("ONLINE", NewShopType.ONLINE.toDisplayTitle(fragment.requireContext())),
                    null
                )
            )
            2 -> fragment.navigateTo(
                ActionToShopList(
                    null,
                    ShopItemNavigation("QR", NewShopType.QR.toDisplayTitle(fragment.requireContext())),
                    null
                )
            )
            // A null value becomes an empty string for both the key and the title.
            3 -> fragment.navigateTo(
                ActionToShopList(
                    null,
                    ShopItemNavigation(value.orEmpty(), value.orEmpty()),
                    null
                )
            )
            else -> Unit
        }
    }
}
