/*
 * Reacts to RxJava emissions for the transaction list fragment, with caseId choosing the work.
 * Case 0 renders a TransactionListState. It runs a PrileRaProviderLambda while loading, sets the
 * loader's visibility, swaps the adapter's items and dispatches a DiffUtil result so that only
 * changed rows update. Any other case opens TransactionDetailActivity for a detail event.
 */
package app.transactionlist

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.dispatch.ItemAdapter
import io.reactivex.functions.Consumer
import prilera.intro.ui.PrileRaProviderLambda
import com.gojek.chuckmqtt.R
import com.gojek.chuckmqtt.internal.presentation.transactiondetail.ui.activity.TransactionDetailActivity
import com.gojek.chuckmqtt.internal.presentation.transactionlist.ui.fragment.TransactionListFragment
import diff.TransactionDiffCallback
import state.TransactionDetailEvent
import transactionlist.TransactionListState

internal class TransactionListConsumer(private val fragment: TransactionListFragment,
                                  private val caseId: Int) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        when (this.caseId) {
            0 -> {
                val state: TransactionListState = obj as TransactionListState
                // Only true counts as loading, so a null isLoading is treated like false, both
                // here and for the loader.
                if (state.isLoading == true) {
                    PrileRaProviderLambda(fragment, 3).invoke()
                }

                // Throws if the fragment has no view. The loader is shown while loading and hidden
                // otherwise.
                val loader: View = fragment.view?.findViewById<View>(R.id.transaction_list_loader)!!
                loader.visibility = if (state.isLoading == true) View.VISIBLE else View.GONE
                val adapter: ItemAdapter = this.fragment.transactionListAdapter
                val newItems = state.transactions
                val oldItems = adapter.items
                // The new list is set before the diff is dispatched, so the adapter already serves
                // the new items when DiffUtil sends it the update notifications.
                adapter.items = newItems
                // Rows are the same item when their keys match and have the same content when they
                // are equal. So a row kept under key k1 with changed fields becomes a change, not
                // a remove and an insert.
                val diffCallback = TransactionDiffCallback(oldItems, newItems, {
                    oldItem, newItem -> oldItem.key == newItem.key
                }, {
                    oldItem, newItem -> oldItem == newItem
                })
                // calculateDiff runs synchronously on the calling thread.
                DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter)
            }
            else -> {
                // A null event does nothing. Any other event starts the detail activity with
                // the event's transaction id.
                val event = obj as TransactionDetailEvent?
                if (event != null) {
                    val context = this.fragment.requireContext()
                    val intent = Intent(context, TransactionDetailActivity::class.java)
                    intent.putExtra("transaction_id", event.transactionId)
                    context.startActivity(intent)
                }
            }
        }
    }
}
