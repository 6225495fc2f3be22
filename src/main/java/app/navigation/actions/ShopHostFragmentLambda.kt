/*
 * Runs one of the shop host fragment's deferred actions, picked by the index given at
 * construction, and returns its result as Any?. Index 0 builds the list adapter, and 1 hides the
 * activity's loading indicator before navigating back. Indexes 2 and 3 navigate by fixed action
 * ids, and any other index returns the fragment itself.
 */
package app.navigation.actions

import android.util.SparseArray
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui.ShopAdapter
import app.shop.ui.ShopCarouselAdapter
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment

// Lambdas of ShopHostFragment, selected by index.
class ShopHostFragmentLambda(private val fragment: ShopHostFragment, private val index: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // View type 0 is served by ShopAdapter and type 1 by ShopCarouselAdapter; both get
                // the view lifecycle scope, so coroutines they launch there end when the view is
                // destroyed.
                val adapterMap = SparseArray<DelegateAdapterDelegate<*, *>>().apply {
                    put(
                        0,
                        ShopAdapter(
                            fragment.requireContext(),
                            fragment::onShopRvCallback,
                            fragment.viewLifecycleOwner.lifecycleScope
                        )
                    )
                    put(
                        1,
                        ShopCarouselAdapter(
                            fragment.requireContext(),
                            fragment::onBannerRvCallback,
                            fragment.viewLifecycleOwner.lifecycleScope
                        )
                    )
                }

                DelegateAdapter(adapterMap, fragment::onKeyCallback)
            }

            1 -> {
                (fragment.activity as MainActivity).setLoadingVisible(false)
                fragment.navigateBack()
            }

            2 -> fragment.navigateTo(
                ActionOnlyNavDirections(2131361986)
            )

            3 ->
                fragment.navigateTo(
                    ActionOnlyNavDirections(2131361991)
                )

            else -> fragment
        }
    }
}
