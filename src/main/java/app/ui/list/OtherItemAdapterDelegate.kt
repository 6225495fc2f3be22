/*
 * Renders an OtherItemEntity as a section: its name as the title, and its list in a nested
 * vertical RecyclerView whose only delegate is a MoreItemAdapter. A tap on a nested entry forwards
 * that entry's type to itemClick. createViewHolder inflates the section layout into
 * ConstraintViewHolder, and bindViewHolder fills it for each item.
 */
package app.ui.list

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.ItemOtherSectionBinding
import com.telnorio.ewano.core.data.source.entity.more.MoreItemEntity
import com.telnorio.ewano.core.data.source.entity.more.OtherItemEntity
import privoto.FragmentCallbackAdapter

class OtherItemAdapterDelegate(val nested: Boolean, val itemClick: FragmentCallbackAdapter) :
    DelegateAdapterDelegate<OtherItemEntity, RecyclerView.ViewHolder>(OtherItemEntity::class.java) {

    /**
     * Payloads are ignored, so every bind, partial or not, rebuilds the whole section.
     */
    override fun bindViewHolder(
        item: OtherItemEntity,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        (viewHolder as ConstraintViewHolder).binding.apply {
            title.text = item.name
            // Only key 0 is registered, so every nested entry is bound by MoreItemAdapter.
            val delegates = SparseArray<DelegateAdapterDelegate<*, *>>()
            // A new adapter and layout manager are made on every bind, so a recycled holder gets a
            // fresh nested list for its new item.
            val adapterDelegate =
                MoreItemAdapter(recycler.context, nested) { itemClick((it as MoreItemEntity).type) }
            delegates.put(0, adapterDelegate)
            val adapter = DelegateAdapter(delegates, null)
            recycler.apply {
                // reverseLayout is false, so the nested list is laid out from the top and its
                // first entry appears first.
                layoutManager = LinearLayoutManager(
                    layout.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                this.adapter = adapter
                adapter.submitList(item.list)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ConstraintViewHolder(
            ItemOtherSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ConstraintViewHolder(val binding: ItemOtherSectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
