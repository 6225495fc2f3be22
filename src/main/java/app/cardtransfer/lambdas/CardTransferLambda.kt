/*
 * Acts as a zero-argument function whose result depends on the parameter fixed at construction, so
 * one class serves as several callbacks and factories for the screen. Each branch works through
 * the fragment, and retries go to its list view model.
 */
package app.cardtransfer.lambdas

import android.util.SparseArray
import app.transaction.adapter.LoadStateAdapter
import app.transaction.adapter.TransferTransactionDelegate
import app.ui.delegates.DelegateListAdapter
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment

/**
 * Callbacks and factories of the card transfer transactions screen, picked by [parameter]:
 * 0 and 1 retry loading, 2 builds the load state footer, 3 returns the fragment,
 * anything else builds the list adapter.
 */
class CardTransferLambda(
    private val fragment: CardTransferTransactionsFragment,
    private val parameter: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (parameter) {
            0 -> {
                fragment.listViewModel.retry()
            }
            1 -> {
                fragment.listViewModel.retry()
            }
            2 -> {
                // The footer's retry callback builds a new instance with parameter 1 and calls it
                // at once, so pressing retry ends in listViewModel.retry().
                LoadStateAdapter { CardTransferLambda(fragment, 1)() }
            }
            3 -> {
                fragment
            }
            else -> {
                // The adapter is given a single delegate, under key 0. requireContext() throws if
                // the fragment is not attached when this branch runs.
                val delegates = SparseArray<TransferTransactionDelegate>()
                delegates.put(
                    0,
                    TransferTransactionDelegate(
                        context = fragment.requireContext(),
                        onItemClick = ViewCallbackAdapter(fragment, 25)
                    )
                )
                DelegateListAdapter(
                    delegates = delegates
                )
            }
        }
    }
}
