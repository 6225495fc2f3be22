package app.shopsearch

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the view model's search for each settled query text (DebouncedSearchCollector): blank text
 * shows the history, short text hides the panels, three or more characters search.
 */
internal class SearchHistoryCollector(private val viewModel: ShopSearchViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.search(value)
    }
}
