/*
 * Fetches shop details for shopId and feeds each emitted value to a ShopDetailsStateCollector
 * bound to the same view model, suspending until the flow completes.
 */
package app.navigation4

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragmentViewModel

class ShopDetailsLoadCoroutine(
    private val viewModel: ShopDetailsFragmentViewModel,
    private val shopId: String
) {

    suspend operator fun invoke() {
        viewModel.shopDetailsUseCase.getShopDetails(shopId).collect(
            ShopDetailsStateCollector(viewModel)
        )
    }

}
