/*
 * Turns a fragment's root view into its store order details view binding; the shared instance lets
 * callers reuse one function object.
 */
package shop.order.details

import android.view.View
import com.telnorio.ewano.databinding.FragmentStoreOrderDetailsBinding

class StoreOrderDetailsBindingFactory : Function1<View, FragmentStoreOrderDetailsBinding> {

    override fun invoke(p0: View): FragmentStoreOrderDetailsBinding = FragmentStoreOrderDetailsBinding.bind(p0)

    companion object {
        @JvmField
        val instance = StoreOrderDetailsBindingFactory()
    }
}
