package app.ui.delegates

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.databinding.PlaceHolderGiftItemBinding
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.util.Objects

class DelegateAdapter(
    val delegates: SparseArray<out Any>,
    val viewTypeFunction: ((Int) -> Int)? = null
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    DelegateItemDiffCallback()
) {
    /** An adapter with no delegates yet; [addDelegate] registers them under view types 0, 1, ... */
    constructor() : this(SparseArray<Any>())

    /** An adapter over [delegateAdapterItems], registered under view types 0, 1, ... in their order. */
    constructor(delegateAdapterItems: List<DelegateAdapterDelegate<*, *>>) :
        this(SparseArray<Any>().apply { delegateAdapterItems.forEachIndexed { index, delegate -> put(index, delegate) } })

    /** An adapter over [delegates], registered under view types 0, 1, ... in their order. */
    constructor(vararg delegates: DelegateAdapterDelegate<*, *>) : this(delegates.toList())

    /** Row clicks of an adapter built with a click handler; each row's view carries its position as its tag. */
    private var onRowClick: ((View) -> Unit)? = null

    /** The row [setChecked] marked, -1 for none. */
    var checkedPosition = -1
        private set

    /** The gift product picker's adapter: product rows whose clicks go to [onRowClick] (view tag = position). */
    constructor(onRowClick: (View) -> Unit) : this(SparseArray<Any>().apply { put(0, GiftRowDelegate()) }) {
        this.onRowClick = onRowClick
    }

    /** Shows [items] (the pickers' name for submitList). */
    fun updateItems(items: List<Any>) = submitList(items)

    /** Marks the row at [position] of [items] checked and redraws the rows. */
    fun setChecked(position: Int, items: List<Any>) {
        checkedPosition = position
        submitList(items)
        notifyDataSetChanged()
    }

    /** Shows [items] (submitList, under the name the list screens call it by). */
    fun submitItems(items: List<Any>?) = submitList(items)

    /** Registers [delegate] under the next view type and returns this adapter, so calls chain. */
    @Suppress("UNCHECKED_CAST")
    fun addDelegate(delegate: DelegateAdapterDelegate<*, *>): DelegateAdapter {
        (delegates as SparseArray<Any>).put(delegates.size(), delegate)
        return this
    }

    /** The screens hand it lists of their own entity types (ArrayList<ShopsEntity>, ...). */
    override fun submitList(list: List<Any>?) = super.submitList(list)

    /** Shows [items] in place of the current ones (null shows none). */
    fun setItems(items: List<Any>?) = submitList(items)

    /** Shows [items] after the current ones. */
    fun addItems(items: List<Any>?) = submitList(currentList + items.orEmpty())

    /** Empties the list at once (a null list skips the diff). */
    fun deleteList() = submitList(null)

    /** The filtered list, as the chip-group dispatcher hands it in. */
    fun x(items: List<Any>?) = submitList(items)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind is a partial bind with no payloads.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The view type key from the method below selects the delegate; an unknown key throws.
        val adapterDelegate = delegate(getItemViewType(position))
            ?: throw NullPointerException("can not find adapter for position $position")
        val items = ArrayList<Any>()
        payloads.forEach { items.add(it as DelegateAdapterItem.Payloadable) }
        adapterDelegate.bindViewHolder(getItem(position), holder, items, position)
        onRowClick?.let { click ->
            holder.itemView.tag = position
            holder.itemView.isSelected = position == checkedPosition
            holder.itemView.setOnClickListener(click)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (viewTypeFunction != null) {
            // A supplied view type function bypasses class matching entirely and must return keys
            // present in delegates.
            return viewTypeFunction.invoke(position)
        }
        for (i in 0 until delegates.size()){
            // First delegate whose model class equals the item's exact runtime class wins;
            // subclasses do not match.
            if((delegates.valueAt(i) as DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>?)!!.modelClass == getItem(position).javaClass) return delegates.keyAt(i)
        }
        throw NullPointerException("Can not get viewType for position $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate(viewType)!!.also { delegate -> Objects.toString(delegate) }.createViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder.itemViewType.let { delegate(it)!!.javaClass }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder.itemViewType.let { delegate(it)!!.javaClass }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Looks up the delegate by the holder's stored view type so it can clean up.
        delegate(holder.itemViewType)!!.onViewRecycled(holder)
    }

    // The callers hand in arrays of their own delegate types; each element is a DelegateAdapterDelegate.
    @Suppress("UNCHECKED_CAST")
    private fun delegate(key: Int) = delegates[key] as DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>?

    /** The adapter read as its own lazy (app.cardselection.StateCollector 15 reads the PLP adapter's value). */
    val value get() = this

    /** What a delegate is, as the split-out adapter builders type their delegate arrays. */
    interface DelegatedCallback<out M, out B>
}

/** A gift product row (title and image) for the click-handler adapter; the adapter sets the row's click. */
private class GiftRowDelegate : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(GiftProductEntity::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingHolder(PlaceHolderGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {
        val item = model as GiftProductEntity
        val binding = (viewHolder as BindingHolder).binding
        binding.titleTextView.text = item.title
        Glide.with(binding.productImageView).load(item.image).into(binding.productImageView)
    }

    class BindingHolder(val binding: PlaceHolderGiftItemBinding) : RecyclerView.ViewHolder(binding.root)
}
