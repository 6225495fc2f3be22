/*
 * Forwards the category view model's categoriesState to a StateCollector tied to the fragment.
 */
package app.shop.ui2

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryVM

class ShopCategoryStateCollector(private val fragment: ShopCategoryFragment) {
    /**
     * The return type Nothing means this never returns normally. It suspends until its coroutine
     * is cancelled, and it throws if viewModel is not a ShopCategoryVM.
     */
    suspend fun collect(): Nothing = (fragment.viewModel as ShopCategoryVM).categoriesState
        .collect(StateCollector(fragment, 28))
}
