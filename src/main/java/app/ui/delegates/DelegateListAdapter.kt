package app.ui.delegates

import C0.Y0_2
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.t0_2
import com.telnorio.ewano.core.util.DelegateAdapterItem

class DelegateListAdapter(
    val delegates: SparseArray<DelegateAdapterDelegate>
) : Y0_2<Any, t0_2>(
    DelegateItemDiffCallback()
) {
    override fun l(holder: t0_2, position: Int) {
        m(holder, position, mutableListOf())
    }

    override fun m(holder: t0_2, position: Int, payloads: MutableList<Any>) {
        val adapterDelegate = delegates[e(position)]
        // Throws only when both delegate and item are null; a null delegate with an item present
        // fails later.
        if (adapterDelegate == null && y(position) == null) {
            throw NullPointerException("can not find adapter for position $position")
        }
        val items = ArrayList<DelegateAdapterItem.Payloadable>()
        payloads.forEach { items.add(it as DelegateAdapterItem.Payloadable) }
        // The item must be non-null here, otherwise the double-bang throws.
        adapterDelegate.bindViewHolder(y(position)!!, holder, items, position)
    }

    override fun e(position: Int): Int {

        for (i in 0 until delegates.size()){
            // A null item never matches a model class, so its position throws below.
            if(delegates[i].modelClass == y(position)?.javaClass) return delegates.keyAt(i)
        }
        throw NullPointerException("Can not get viewType for position $position")
    }
    override fun n(parent: ViewGroup, viewType: Int): t0_2 {
        return delegates[viewType].createViewHolder(parent)
    }

    override fun q(holder: t0_2) {
        holder.f.let { delegates[it].javaClass }
    }

    override fun r(holder: t0_2) {
        holder.f.let { delegates[it].javaClass }
    }

    override fun s(holder: t0_2) {
        delegates[holder.f].onViewRecycled(holder)
    }
}
