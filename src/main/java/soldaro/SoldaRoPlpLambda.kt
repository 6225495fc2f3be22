/*
 * Zero-argument function keyed by action. Action 0 navigates back and returns Unit. Action 1
 * builds a DelegateAdapter with a ShopsAdapter under key 0. Action 2 returns the fragment's
 * arguments, or throws IllegalStateException when they are null. Any other value returns the
 * fragment.
 */
package soldaro

import app.navigation.actions.ReceiverDispatchFunction
import app.shop.ui.ShopsAdapter
import android.util.SparseArray
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.delegates.DelegateAdapter

class SoldaRoPlpLambda(val fragment: SoldaRoPLPFragment, val action: Int) : () -> Any {

    override operator fun invoke(): Any {
        val selected = this.action
        val result = if (selected != 0) {
            if (selected != 2) {
                if (selected != 1) {
                    this.fragment
                } else {
                    val delegates = SparseArray<DelegateAdapterDelegate<*, *>>()
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context, so action 1 works only while it is attached.
                    val context = this.fragment.requireContext()
                    // Shop clicks dispatch into the fragment with code 14. The cast fails with
                    // ClassCastException unless the dispatcher is a one-argument function.
                    val onShopClick = (ReceiverDispatchFunction(this.fragment, 14) as (Any?) -> Unit)
                    val shopsAdapter = ShopsAdapter(context, onShopClick)
                    delegates.put(0, shopsAdapter)
                    DelegateAdapter(delegates, null)
                }
            } else {
                val owner = this.fragment
                val arguments = owner.arguments
                arguments ?: throw IllegalStateException("Fragment $owner has null arguments")
            }
        } else {
            this.fragment.navigateBack()
            return Unit
        }
        return result
    }
}
