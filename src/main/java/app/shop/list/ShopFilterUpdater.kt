/*
 * Replaces query, categories and sort in the shop filter state, keeping its other fields, then
 * reloads the initial data.
 */
package app.shop.list

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopFilter
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.updateShopFilter(
    viewModel: ShopListViewModel,
    query: String,
    categories: List<String>?,
    sort: String?
) {
    // update retries the lambda if the state changes meanwhile, so a concurrent change to other
    // fields is not lost.
    viewModel.shopFilterState.update { current ->
        current.copy(
            query = query,
            categories = categories,
            sort = sort
        )
    }
    viewModel.loadInitialData()
}
