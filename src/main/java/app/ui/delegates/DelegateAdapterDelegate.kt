package app.ui.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder as t0_2
import com.telnorio.ewano.core.util.DelegateAdapterItem

/**
 * One delegate per model class; the adapters match items to delegates by exact class equality.
 */
abstract class DelegateAdapterDelegate(val modelClass: Class<*>) {

    abstract fun createViewHolder(parent: ViewGroup): t0_2

    abstract fun bindViewHolder(
        model: Any,
        viewHolder: t0_2,
        payloads: ArrayList<DelegateAdapterItem.Payloadable>,
        position: Int
    )

    /**
     * Does nothing by default; override to release resources held by a recycled holder.
     */
    open fun onViewRecycled(holder: t0_2) {

    }

}
