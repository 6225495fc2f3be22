package app.ui.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder as t0_2
import androidx.viewbinding.ViewBinding

/**
 * One delegate per model class; the adapters match items to delegates by exact class equality.
 */
abstract class DelegateAdapterDelegate<M, VH : t0_2>(val modelClass: Class<*>) : DelegateAdapter.DelegatedCallback<M, ViewBinding> {

    abstract fun createViewHolder(parent: ViewGroup): t0_2

    abstract fun bindViewHolder(
        model: M,
        viewHolder: VH,
        payloads: ArrayList<Any>,
        position: Int
    )

    /**
     * Does nothing by default; override to release resources held by a recycled holder.
     */
    open fun onViewRecycled(holder: t0_2) {

    }

}
