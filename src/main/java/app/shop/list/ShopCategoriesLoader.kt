/*
 * Maps each tagged shop's category keys to titles, starts wallet balance collection once on first
 * load, then emits the shops on the filter channel.
 */
package app.shop.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel

internal suspend fun CoroutineScope.loadShopCategories(viewModel: ShopListViewModel) {
    val withTags = viewModel.allShopsWithTags()
    // A missing category maps to an empty string, so categoriesName keeps one entry per key, in
    // the same order as categories.
    withTags.forEach { sw -> sw.shop.categoriesName = sw.shop.categories.map { key -> viewModel.shopCategoryUseCase.getCategory(key)?.title ?: "" } }
    if (viewModel.firstLoad) {
        viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchers()) { viewModel.collectWalletBalance() }
        viewModel.firstLoad = false
    }
    viewModel.filterEventsChannel.emit(withTags)
}
