/*
 * Loads the shop info list and stores it in the view model's items state, marking the first entry
 * that has no sections as shown.
 */
package ui.shopfaq

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqVM

class ShopFaqSectionsLoader(private val viewModel: ShopFaqVM) {
    suspend fun load() {
        val list = viewModel.shopUseCase.getShopInfoList()

        // The first entry without sections is shown expanded.
        val toExpand = list.firstOrNull { it.sections == null }

        // Entries are matched with ==, so an entry equal to the chosen one is also expanded. If
        // every entry has sections, none is expanded.
        viewModel.itemsState.value =
            list.map { if (it == toExpand) it.copy(isShow = true) else it }
    }
}
