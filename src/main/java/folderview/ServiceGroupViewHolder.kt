package folderview

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R

public final
/**
 * Each page holds a three-column grid sharing the parent adapter's one delegate adapter.
 */
class ServiceGroupViewHolder(val adapter: ServiceGroupAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.findViewById<RecyclerView>(R.id.recycler)!!.apply {
            layoutManager = GridLayoutManager(this.context,3)
            // The qualified name is needed because adapter inside apply means the RecyclerView's
            // own property.
            adapter = this@ServiceGroupViewHolder.adapter.delegatesManager
        }
    }

}
