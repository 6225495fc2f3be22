/*
 * Handles a one-argument callback whose behaviour is fixed by the mode given at construction. Mode
 * 0 expects a ShopUi: it reports the click to the view model and then navigates to shop details
 * with that shop's id. Any other mode expects a String and sets it as the query. Passing the wrong
 * item type for the mode throws ClassCastException.
 */
package app.shopsearch

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopUi
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragmentDirections

class ShopSearchCallback(
    private val fragment: ShopSearchFragment,
    private val mode: Int
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(item: Any) {
        when (mode) {
            0 -> {
                val shopItem = item as ShopUi
                fragment.viewModel.onShopClicked(shopItem)
                val shopId = shopItem.id
                fragment.navigateTo(
                    ShopSearchFragmentDirections.actionToShopDetails(shopId = shopId)
                )
            }

            else -> {
                val text = item as String
                fragment.viewModel.setQuery(text)
            }
        }
    }
}
