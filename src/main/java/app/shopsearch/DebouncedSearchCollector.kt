/*
 * Passes the query text to SearchHistoryCollector after typing pauses for 350 ms, and skips a
 * value equal to the previous one, so each settled query is handled once.
 */
package app.shopsearch

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

internal class DebouncedSearchCollector(private val viewModel: ShopSearchViewModel) {
  suspend operator fun invoke() {
    viewModel.queryText
        // Emit the current query first so collection starts with it
        .onStart { emit(viewModel.queryText.value) }
        .debounce(350)
        .distinctUntilChanged()
        .collect(SearchHistoryCollector(viewModel))
  }
}
