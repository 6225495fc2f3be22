/*
 * The diff callback both delegate adapters use. Every item must implement DelegateAdapterItem, or
 * the casts throw ClassCastException.
 */
package app.ui.delegates

import androidx.recyclerview.widget.DiffUtil
import com.telnorio.ewano.core.util.DelegateAdapterItem

class DelegateItemDiffCallback: DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as DelegateAdapterItem
        val new = newItem as DelegateAdapterItem
        return old.content() == new.content()
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as DelegateAdapterItem
        val new = newItem as DelegateAdapterItem
        // Items need the same concrete class as well as equal ids, so items of different types
        // that share an id are never matched.
        return old::class.java == new::class.java && old.id() == new.id()
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // The old item builds the payload; the adapters then cast each payload to Payloadable when
        // binding.
        return (oldItem as DelegateAdapterItem).payload(newItem as DelegateAdapterItem)
    }
}
