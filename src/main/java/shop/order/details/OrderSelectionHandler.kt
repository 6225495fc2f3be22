/*
 * Sends each emitted page stream of orders to the fragment's list adapter, or shows the generic
 * error string when the emission is null.
 */
package shop.order.details

import androidx.paging.PagingData
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment

class OrderSelectionHandler(private val fragment: StoreOrderListFragment) {
    suspend operator fun invoke(result: PagingData<ResultShopOrderEntity>?) {
        if (result != null)
            // The unchecked cast lets order pages go to an adapter whose item type is Any.
            fragment.getListAdapter().submitData(result as PagingData<Any>)
        else {
            fragment.showMessage(fragment.getString(R.string.some_things_went_wrong))
        }
    }
}
