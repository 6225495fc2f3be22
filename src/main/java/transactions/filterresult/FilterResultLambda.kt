/*
 * Each invoke is evaluated afresh, so kinds that build adapters create a new instance per call;
 * kinds 1 and 5 nest another instance of this class as their retry action.
 */
package transactions.filterresult

import android.util.SparseArray
import app.transaction.adapter.TransactionLoadStateAdapter
import app.transaction.adapter.TransferTransactionDelegate
import app.transaction.adapter.WalletTransactionDelegate
import app.ui.delegates.DelegateListAdapter
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

// Lambdas bound to the fragment, selected by [kind]: retry actions, load-state footers,
// list adapters and the navigation arguments.
class FilterResultLambda(
    private val `$this_walletTransactionsAdapter`: FilterResultFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 4 act on the same wallet adapter, so the retry lambdas built by kinds 1 and
        // 5 behave alike.
        0 -> `$this_walletTransactionsAdapter`.walletTransactionsAdapter.A()
        1 -> TransactionLoadStateAdapter(FilterResultLambda(`$this_walletTransactionsAdapter`, 0))
        2 -> {
            // Only key 0 is filled: kind 2 registers the transfer delegate with callback kind 20,
            // while the fallback registers the wallet delegate with callback kind 21.
            val delegates = SparseArray<Any>()
            val context = `$this_walletTransactionsAdapter`.requireContext()
            val callback = ViewCallbackAdapter(`$this_walletTransactionsAdapter`, 20)
            delegates.put(0, TransferTransactionDelegate(context, callback))
            DelegateListAdapter(delegates)
        }
        3 -> {
            // Picks the adapter by navigation type: CARD calls the card adapter, WALLET the wallet
            // one, and any other value does nothing; the result is dropped and Unit is returned.
            when (`$this_walletTransactionsAdapter`.args.type) {
                "CARD" -> `$this_walletTransactionsAdapter`.cardTransactionsAdapter.A()
                "WALLET" -> `$this_walletTransactionsAdapter`.walletTransactionsAdapter.A()
            }
            Unit
        }
        4 -> `$this_walletTransactionsAdapter`.walletTransactionsAdapter.A()
        5 -> TransactionLoadStateAdapter(FilterResultLambda(`$this_walletTransactionsAdapter`, 4))
        // Returns the fragment's raw arguments bundle, and throws IllegalStateException when none
        // were set.
        6 -> `$this_walletTransactionsAdapter`.arguments
            ?: throw IllegalStateException("Fragment ${`$this_walletTransactionsAdapter`} has null arguments")
        7 -> `$this_walletTransactionsAdapter`
        else -> {
            val delegates = SparseArray<Any>()
            val context = `$this_walletTransactionsAdapter`.requireContext()
            val callback = ViewCallbackAdapter(`$this_walletTransactionsAdapter`, 21)
            delegates.put(0, WalletTransactionDelegate(context, callback))
            DelegateListAdapter(delegates)
        }
    }
}
