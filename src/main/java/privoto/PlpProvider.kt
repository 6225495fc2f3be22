/*
 * Supplies one of three objects for the list fragment, chosen by kind: 0 builds a fresh
 * single-delegate adapter, 1 returns the fragment's arguments bundle, and any other value returns
 * the fragment itself.
 */
package privoto

import android.util.SparseArray
import app.gift.list.GiftProductDelegate
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment

class PlpProvider(private val fragment: PrivoToPLPFragment, private val kind: Int) : () -> Any? {
        override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    // requireContext throws if the fragment is not attached, so kind 0 must be
                    // invoked while it is.
                    val giftProductDelegate = GiftProductDelegate(fragment.requireContext(), FragmentCallbackAdapter(fragment, 1))
                    val sparse = SparseArray<GiftProductDelegate>()
                    sparse.put(0, giftProductDelegate)
                    return DelegateAdapter(sparse, null)
                }
                1 -> return fragment.getArguments() ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
                else -> return fragment
            }

        }
    }
