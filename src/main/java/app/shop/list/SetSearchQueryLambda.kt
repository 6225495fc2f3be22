package app.shop.list

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel
import kotlinx.coroutines.flow.update

internal suspend fun setSearchQueryLambda(query: String,viewModel: ShopListViewModel){
    // Store the query in the filter and reload
    viewModel.shopFilterState.update {
        // The other filter fields are kept; only the query is replaced.
        it.copy(query = query)
    }
    // Reload runs after the filter update so it sees the new query.
    viewModel.loadInitialData()
}
