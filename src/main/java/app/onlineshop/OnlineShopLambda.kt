/*
 * Packs several zero-argument callbacks for OnlineShopPLPFragment into one class. kind chooses
 * which body invoke runs, and the result type depends on that choice.
 */
package app.onlineshop

import android.util.SparseArray
import app.shop.ui.OnlineShopsAdapter
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import kotlin.jvm.internal.Lambda

class OnlineShopLambda(
    val fragment: OnlineShopPLPFragment,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * For kind 0, invoke navigates back and returns Unit. For 1, it builds a new DelegateAdapter
     * whose only entry, at key 0, is an OnlineShopsAdapter wired to fragment::onSelect. For 2, it
     * returns the fragment's arguments or throws IllegalStateException when they are null. Any
     * other kind returns the fragment itself.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                fragment.navigateBack()
                Unit
            }

            1 -> {
                val delegates = SparseArray<OnlineShopsAdapter>()
                delegates.put(
                    0,
                    OnlineShopsAdapter(
                        fragment.requireContext(),
                        fragment::onSelect,
                    ),
                )
                DelegateAdapter(delegates, null)
            }

            2 -> {
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> {
                fragment
            }
        }
}
