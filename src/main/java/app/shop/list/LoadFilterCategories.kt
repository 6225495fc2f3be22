/*
 * Fetches the categories and publishes them to categoryItemsState. It then reselects the stored
 * category id, so the selection is applied to the fresh list.
 */
package app.shop.list

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel
import kotlinx.coroutines.flow.update

internal suspend fun loadFilterCategories(viewModel: ShopListViewModel){
    val categories = viewModel.categoriesWithShopsCount.getCategories()

    categories.forEach { it.toString() }
    val categoryItems = categories
    viewModel.categoryItemsState.update { categoryItems }
    viewModel.selectCategory(viewModel.selectedCategoryId)
}
