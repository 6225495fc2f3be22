/*
 * Runs one search for the given query and writes the result into the view model's query state,
 * hiding history and showing the search title in both cases. An empty result sets the no-results
 * flag. Otherwise each shop becomes a ShopUi with its resolved tags and joined categories.
 */
package app.shopsearch

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopTagUi
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopUi
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel
import kotlinx.coroutines.flow.update

internal class SearchShopsTask(
    private val viewModel: ShopSearchViewModel,
    private val query: String,
) {
  suspend operator fun invoke() {
    val rawResults = viewModel.searchShopsUseCase.searchShop(query)
    val tag = viewModel.tag
    rawResults.toString()
    // Each branch copies the current state, so fields not listed here, such as query and history,
    // keep their values.
    viewModel.queryState.update { current ->
      if (rawResults.isEmpty()) {
        current.copy(
            showHistory = false,
            showSearchTitle = true,
            showNoResults = true,
            showResults = false,
            results = emptyList())
      } else {
        // Tag ids missing from tagMap are dropped. For example, a shop with tags [a, b] where only
        // a is known gets one ShopTagUi, and a missing icon URL becomes an empty string.
        current.copy(
            showHistory = false,
            showSearchTitle = true,
            showNoResults = false,
            showResults = true,
            results =
                rawResults.map { shop ->
                  val tags =
                      shop.tags.mapNotNull { tId ->
                        viewModel.tagMap[tId]?.let { meta ->
                          ShopTagUi(tId, meta.title, meta.iconUrl.orEmpty())
                        }
                      }
                  // Categories are joined with an Arabic comma, so [x, y] gives "x، y".
                  val categoryText = shop.categories.joinToString("، ")
                  ShopUi(
                      id = shop.id,
                      title = shop.title,
                      categoriesText = categoryText,
                      logoUrl = shop.iconUrl,
                      tags = tags)
                })
      }
    }
  }
}
