/*
 * Single-argument callback bound to a ShopHostFragment that handles a string action in one of two
 * ways: kind 0 navigates to shop details with it, and every other kind opens a service with the
 * fragment's configuration.
 */
package app.navigation.actions

import androidx.lifecycle.lifecycleScope
import app.di.ActionToShopDetails
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import kotlinx.coroutines.launch

/**
 * Callbacks برای ShopHostFragment
 */
class ShopHostCallbacks(
    private val fragment: ShopHostFragment,
    private val kind: Int, // 0 = shop details by id, otherwise = open service by code
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(action: String) {
        when (kind) {
            0 -> fragment.navigateTo(ActionToShopDetails(action))
            // Kind 1 and every other non-zero kind run the same code. It is launched in the
            // fragment's lifecycleScope, so waiting on configurationDeferred suspends instead of
            // blocking and is cancelled if the fragment's lifecycle is destroyed first.
            1 -> fragment.lifecycleScope.launch {
                fragment.openService(
                    vaueModel = action,
                    model = fragment.viewModel.configurationDeferred.await(),
                )
            }

            else -> fragment.lifecycleScope.launch {
                fragment.openService(
                    vaueModel = action,
                    model = fragment.viewModel.configurationDeferred.await(),
                )
            }
        }
    }
}
