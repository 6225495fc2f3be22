/*
 * A callable whose result depends on index. 0 refreshes the fragment's presenter, and 1 builds a
 * LoadStateAdapter whose callback runs case 0 again. 2 returns the fragment's arguments, 3 returns
 * the fragment, and any other value builds a delegate list adapter.
 */
package credit.transactions

import android.util.SparseArray
import app.belbero.CallbackDispatcher
import app.transaction.adapter.LoadStateAdapter
import app.ui.delegates.DelegateListAdapter
import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsFragment
import credit.transactions2.CreditTransactionAdapter

class CreditTransactionsLambda(private val fragment: CreditTransactionsFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> { fragment.presenter().refresh() }
        1 -> LoadStateAdapter { CreditTransactionsLambda(fragment, 0)() }
        // Throws IllegalStateException when the fragment has no arguments.
        2 -> fragment.arguments ?: error("Fragment ${fragment} has null arguments")
        3 -> fragment
        else -> {
            // Only one delegate is registered, under key 0.
            val delegates = SparseArray<Any>()
            delegates.put(0, CreditTransactionAdapter(fragment.requireContext(), CallbackDispatcher(fragment, 1)))
            DelegateListAdapter(delegates)
        }
    }
}
