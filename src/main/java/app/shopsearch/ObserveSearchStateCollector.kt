/*
 * Collects the fragment's view model state into a StateCollector built from the fragment and 29,
 * suspending while collection runs.
 */
package app.shopsearch

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import kotlinx.coroutines.CoroutineScope

class ObserveSearchStateCollector(private val fragment: ShopSearchFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.collect(StateCollector(fragment, 29))
    }
}
