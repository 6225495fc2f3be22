/*
 * Gets shop orders through the view model's use case, caches the paged flow in the calling
 * coroutine scope and collects it into a ResponseStateCollector.
 */
package shop.order.details

import androidx.paging.cachedIn
import app.credit.billdetail.ResponseStateCollector
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderViewModel

class ShopOrdersLoader(private val viewModel: StoreOrderViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        with(viewModel) {
            // this@invoke names the receiver scope, which the with block would otherwise shadow
            // with the view model.
            viewModel.thirdPartyUseCase.getShopOrders(20, 0)
                .cachedIn(this@invoke).collect(
                    ResponseStateCollector(viewModel, 6)
                )
        }
    }
}
