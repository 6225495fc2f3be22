package folderview

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.R

public final
/**
 * Each page holds a three-column grid with its own adapter over the parent adapter's delegates, so
 * a page keeps its own services.
 */
class ServiceGroupViewHolder(val adapter: ServiceGroupAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val pageAdapter = DelegateAdapter(adapter.delegatesManager.delegates, null)

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler)!!.apply {
            layoutManager = GridLayoutManager(this.context,3)
            // The page's own adapter, which the parent adapter's bind fills with the page's
            // services.
            adapter = pageAdapter
        }
    }

}
