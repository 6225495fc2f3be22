/*
 * Builds the shop FAQ list adapter from three delegate adapters stored under integer keys, or
 * returns the fragment, depending on a fixed kind. The result is typed Any, so callers cast it to
 * what they need.
 */
package ui.shopfaq

import android.util.SparseArray
import app.navigation.actions.ReceiverDispatchFunction
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import app.faq.adapter.FaqDetailAdapter
import app.faq.adapter.FaqTitleAdapter
import app.faq.adapter.ShopFaqHeaderAdapter

// Kind 0 supplies the fragment itself; any other kind builds the FAQ list adapter.
class ShopFaqAdapterFactory(
    private val fragment: ShopFaqFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment
        else -> {
            // Keys 0, 1 and 2 hold the title, detail and header delegates.
            val delegates = SparseArray<DelegateAdapterDelegate<*, *>>()
            delegates.put(0, FaqTitleAdapter(FaqEntity::class.java))
            // requireContext throws if the fragment is not attached, so this kind may only be
            // invoked while it is.
            val context = fragment.requireContext()
            delegates.put(1, FaqDetailAdapter(context, CallbackDispatcher(fragment, 23)))
            delegates.put(2, ShopFaqHeaderAdapter())
            // The cast to (Int) -> Int is checked at runtime only as a one-argument function,
            // because the generic types are erased.
            DelegateAdapter(delegates, ReceiverDispatchFunction(fragment, 1) as (Int) -> Int)
        }
    }
}
