/*
 * Packs several fragment callbacks into one function object chosen by kind: 0 and 1 refresh the
 * adapter, 2 builds a LoadStateAdapter, 3 returns the fragment, and any other value builds the
 * item list adapter.
 */
package wallet.lambdas

import app.transaction.adapter.LoadStateAdapter
import app.transaction.adapter.WalletTransactionDelegate
import android.util.SparseArray
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import app.ui.delegates.DelegateListAdapter
import app.violation.ViewCallbackAdapter

class WalletTransactionsLambda(
    val fragment: WalletTransactionsFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.adapter.refresh()
        1 -> fragment.adapter.refresh()
        else -> when (kind) {
            // The callback creates and invokes a kind-1 instance only when called, so it refreshes
            // whichever adapter the fragment holds at that moment.
            2 -> LoadStateAdapter { WalletTransactionsLambda(fragment, kind = 1)() }
            3 -> fragment
            else -> DelegateListAdapter(SparseArray<Any>().apply {
                put(
                    0,
                    WalletTransactionDelegate(
                        fragment.requireContext(),
                        ViewCallbackAdapter(fragment, 26)
                    )
                )
            })
        }
    }
}
