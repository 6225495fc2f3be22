/*
 * Acts as a no-argument function whose result depends on caseIndex, which is fixed at
 * construction; cases 1 and 2 build new adapters on every call.
 */
package shop.order.details

import android.util.SparseArray
import app.navigation.actions.ReceiverDispatchFunction
import app.shop.ui.OrderDelegateAdapter
import app.transaction.adapter.LoadStateAdapter
import app.ui.delegates.DelegateListAdapter
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment

class StoreOrderLambda(
    private val fragment: StoreOrderListFragment,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // 0: retry loading, 1: load state adapter, 2: list adapter, else: the fragment itself
        return when(caseIndex){
            0 -> {
                fragment.getListAdapter().retry()
            }
            1 ->{
                // The callback looks up the list adapter only when it runs, not when this adapter
                // is built.
                LoadStateAdapter(
                    callback = {
                        fragment.getListAdapter().retry()
                    }
                )
            }
            2 ->{
                val adapterDelegates = SparseArray<Any>()
                // Key 0 holds the order row delegate, and its clicks go to a
                // ReceiverDispatchFunction built from the fragment and 11.
                adapterDelegates.put(
                    0, OrderDelegateAdapter(
                        context = fragment.requireContext(),
                        onOrderClick = ReceiverDispatchFunction(fragment, 11)
                    )
                )
                DelegateListAdapter(adapterDelegates)
            }
            else -> {
                // Any other index, negative values included, returns the fragment itself.
                fragment
            }
        }
    }
}
