/*
 * Sets the fragment's loading flag from each load state: it is on only while prepend has more
 * pages and the fragment's pendingState is null.
 */
package shop.order.details

import androidx.paging.CombinedLoadStates
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment

class LoadingStateHandler(private val fragment: StoreOrderListFragment) {
    suspend operator fun invoke(state: CombinedLoadStates) {
        fragment.setLoading(!state.prepend.endOfPaginationReached && fragment.pendingState == null)
    }
}
