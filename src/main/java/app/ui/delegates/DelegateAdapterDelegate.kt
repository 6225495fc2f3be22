/*
 * Base class for one row type. Both delegate adapters pick a view type by checking an item's
 * runtime class against modelClass for exact equality, so subclasses do not match, then call
 * createViewHolder and bindViewHolder on the chosen delegate.
 */
package app.ui.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class DelegateAdapterDelegate<M, VH : RecyclerView.ViewHolder>(val modelClass: Class<*>) : DelegateAdapter.DelegatedCallback<M, ViewBinding> {

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindViewHolder(
        model: M,
        viewHolder: VH,
        payloads: ArrayList<Any>,
        position: Int
    )

    /**
     * Both adapters forward onViewRecycled here; the default does nothing.
     */
    open fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }

}
