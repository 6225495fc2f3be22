/*
 * Copies the shop history from the local profile into the view model's tag list, and calls
 * clearQuery when the current query is blank.
 */
package app.shopsearch

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel

internal class LoadShopHistory(private val viewModel: ShopSearchViewModel) {
  suspend operator fun invoke() {
    val profile = viewModel.profileSharedUseCase.profileAttributeFromLocal
    val historyList = profile.shopHistoryEntity
    historyList.toString()
    viewModel.tagList = historyList
    if (viewModel.queryState.value.query.isBlank()) {
      viewModel.clearQuery()
    }
  }
}
