package ui.shopfaq

import android.util.SparseArray
import app.navigation.actions.ReceiverDispatchFunction
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import ui.shopfaq.adapter.FaqDetailAdapter
import ui.shopfaq.adapter.FaqEntityDelegate
import ui.shopfaq.adapter.FaqSectionDelegate

// Kind 0 supplies the fragment itself; any other kind builds the FAQ list adapter.
class ShopFaqAdapterFactory(
    private val fragment: ShopFaqFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment
        else -> {
            // Keys 0 to 2 identify the delegates handed to the list adapter.
            val delegates = SparseArray<DelegateAdapterDelegate<*, *>>()
            delegates.put(0, FaqEntityDelegate(FaqEntity::class.java))
            // Needs the fragment attached, otherwise requireContext throws.
            val context = fragment.requireContext()
            // Section clicks go back to the fragment through dispatch kind 23.
            delegates.put(1, FaqSectionDelegate(context, ReceiverDispatchFunction(fragment, 23)))
            delegates.put(2, FaqDetailAdapter())
            DelegateAdapter(delegates, CallbackDispatcher(fragment, 1))
        }
    }
}
