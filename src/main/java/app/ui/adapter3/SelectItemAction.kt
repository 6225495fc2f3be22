/*
 * Runs an item click for one of three adapters, chosen by kind. Kinds 0 to 4 cast the adapter to
 * CharityListAdapter, kind 5 to PaymentListAdapter, and any other kind to MultiTypeAdapter. Each
 * branch takes the item at the stored position and hands it to that adapter's callback. A kind
 * that doesn't match the adapter's real type throws ClassCastException.
 */
package app.ui.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PaymentListAdapter
import inquiry.InquirySelectedListener
import ui.charity.CharityListAdapter

/**
 * Item click actions for adapters that notify their parent
 * via the stored callback.
 */
class SelectItemAction(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                adapter as CharityListAdapter
                val item = (adapter.items as List<*>)[position]
                (adapter.listener as Function3<Any?, Any?, Any?, Any?>)(item, position, adapter.selectedPosition)
                // The listener has already received the old selectedPosition, so it sees both the
                // previous and the new selection.
                adapter.selectedPosition = position
            }

            5 -> {
                adapter as PaymentListAdapter
                val item = adapter.items[position]
                (adapter.onMoreClicked as (Any?) -> Any?)(item)
            }

            else -> {
                adapter as MultiTypeAdapter
                val item = (adapter.items as List<*>)[position]
                (adapter.callback as InquirySelectedListener).invoke(item)
            }
        }
    }
}
