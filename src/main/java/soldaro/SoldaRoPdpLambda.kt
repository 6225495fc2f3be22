/*
 * Zero-argument function whose result is chosen by action. Action 0 calls navigateBack and returns
 * Unit. Action 1 builds a DelegateAdapter holding, under key 0, a ShopBranchAdapter whose callback
 * is ReceiverDispatchFunction over the fragment with code 13. Action 2 returns the fragment's
 * arguments Bundle, or throws IllegalStateException when it is null. Any other value returns the
 * fragment itself.
 */
package soldaro

import app.navigation.actions.ReceiverDispatchFunction
import app.shop.ui.ShopBranchAdapter
import android.util.SparseArray
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPFragment
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.delegates.DelegateAdapter

class SoldaRoPdpLambda(val fragment: SoldaRoPDPFragment, val action: Int) : () -> Any {

    override operator fun invoke(): Any {
        val selected = this.action
        val result = if (selected != 0) {
            if (selected != 2) {
                if (selected != 1) {
                    this.fragment
                } else {
                    val delegates = SparseArray<DelegateAdapterDelegate<*, *>>()
                    val itemAdapter = ShopBranchAdapter(ReceiverDispatchFunction(this.fragment, 13))
                    delegates.put(0, itemAdapter)
                    DelegateAdapter(delegates, null)
                }
            } else {
                val owner = this.fragment
                owner.arguments ?: throw IllegalStateException("Fragment $owner has null arguments")
            }
        } else {
            this.fragment.navigateBack()
            return Unit
        }
        return result
    }
}
