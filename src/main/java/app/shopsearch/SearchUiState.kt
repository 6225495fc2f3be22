/*
 * An immutable snapshot of the search screen: the query, the history and result lists, and flags
 * that choose which sections are visible.
 */
package app.shopsearch

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopUi
import com.telnorio.ewano.core.data.source.entity.profile.ShopsHistoryEntity

data class SearchUiState(
    val query: String,
    val showHistory: Boolean,
    val history: List<ShopsHistoryEntity>,
    val showSearchTitle: Boolean,
    val searchTitle: String,
    val showNoResults: Boolean,
    val showResults: Boolean,
    val results: List<ShopUi>
)
