/*
 * Loads the tag map into the view model. If any exception is thrown, the map is left empty, so tag
 * lookups find nothing.
 */
package app.shopsearch

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel

internal class LoadShopTags(private val viewModel: ShopSearchViewModel) {
  suspend operator fun invoke() {
    try {
      viewModel.tagMap = viewModel.shopTagUseCase.getTagsDataMap()
      viewModel.tagMap.toString()
    } catch (e: Exception) {
      val errorMsg = e.message
      viewModel.tagMap = emptyMap()
    }
  }
}
