/*
 * Holds one page stream of orders and, when invoked, writes it into the view model's mutableState,
 * replacing whatever value was there.
 */
package shop.order.details

import androidx.paging.PagingData
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderViewModel

class OrderStateUpdater(private val model: StoreOrderViewModel, private val order: PagingData<ResultShopOrderEntity>) {
    suspend operator fun invoke() {
        model.mutableState.value = order
    }
}
