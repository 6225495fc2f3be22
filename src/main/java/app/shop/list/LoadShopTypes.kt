/*
 * Fetches the shop types and publishes them to shopTypeItemsState. It then reselects the stored
 * type id, so the selection is applied to the fresh list.
 */
package app.shop.list

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel
import kotlinx.coroutines.flow.update

internal suspend fun loadShopTypes(viewModel: ShopListViewModel){
    val shopTypes = viewModel.shopTypesWithShopsCount.getShopTypes()
    shopTypes.forEach { it.toString() }

    val shopTypeItems = shopTypes
    viewModel.shopTypeItemsState.update { shopTypeItems }
    viewModel.selectShopType(viewModel.selectedTypeId)
}
