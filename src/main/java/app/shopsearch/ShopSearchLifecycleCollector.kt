/*
 * Starts ObserveSearchStateCollector each time the fragment's lifecycle reaches STARTED and
 * cancels it when the lifecycle drops below STARTED. The call suspends until the lifecycle is
 * destroyed.
 */
package app.shopsearch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import kotlinx.coroutines.CoroutineScope

class ShopSearchLifecycleCollector(private val fragment: ShopSearchFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, ObserveSearchStateCollector(fragment))
    }
}
