/*
 * Turns a fragment's root view into its store order list view binding, with one shared instance
 * for callers to reuse.
 */
package shop.order.details

import android.view.View
import com.telnorio.ewano.databinding.FragmentStoreOrderListBinding

class StoreOrderListBindingFactory : Function1<View, FragmentStoreOrderListBinding> {
    override fun invoke(p0: View): FragmentStoreOrderListBinding = FragmentStoreOrderListBinding.bind(p0)

    companion object {
        @JvmField
        val instance = StoreOrderListBindingFactory()
    }
}
