/*
 * Loads the shops that match the current filter and fills in each shop's category names. It starts
 * wallet-balance collection on the first call only, then emits the list through
 * filterEventsChannel.
 */
package app.shop.list

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel
import kotlinx.coroutines.launch

internal suspend fun loadShopsAndCategories(viewModel: ShopListViewModel){
    val shopsWithTags = viewModel.filterShops.getFilteredShopsWithTags(viewModel.shopFilterState.value)
    viewModel.tag.let {
        shopsWithTags.size.let {
            shopsWithTags.forEach { shopWithTags ->
                (shopWithTags.shop.title).let {
                    (shopWithTags.shop.balances).map {
                        it.id
                    }.let {
                        it.toString()
                    }
                }
            }
        }
    }
    shopsWithTags.forEach { shopEntity ->
        shopEntity.shop.categoriesName = shopEntity.shop.categories.map {
            // An unknown category id becomes an empty string, so categoriesName keeps the same
            // length and order as categories.
            viewModel.shopCategoryUseCase.getCategory(it)?.title ?: ""
        }
    }
    if (viewModel.firstLoad) {
        // Collection runs in its own coroutine on the IO dispatcher, so the emit below does not
        // wait for the wallet flow to finish.
        viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchers()) {
            collectWalletBalance(viewModel)
        }
        viewModel.firstLoad = false
    }
    viewModel.filterEventsChannel.emit(shopsWithTags)
}
