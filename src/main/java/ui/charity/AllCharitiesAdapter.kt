package ui.charity

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.belbero.CallbackDispatcher
import app.helpers.setDebouncedClickListener
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.databinding.AllCharitiesItemBinding
import com.bumptech.glide.Glide
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity

class AllCharitiesAdapter(
    val onItemClick: CallbackDispatcher,
    val onItemLongClick: ViewCallbackAdapter
) : DelegateAdapterDelegate(AllCharitiesEntity::class.java) {

    private val tag = AllCharitiesAdapter::class.java.simpleName

    override fun bindViewHolder(
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<DelegateAdapterItem.Payloadable>,
        position: Int
    ) {
        // These casts hold because this delegate is registered for AllCharitiesEntity and builds
        // only AllCharitiesViewHolder.
        val allCharitiesItem = item as AllCharitiesEntity
        val holder = viewHolder as AllCharitiesViewHolder
        val binding = holder.binding
        // Both branches must be set because recycled rows would otherwise keep the pin state of an
        // earlier item.
        holder.binding.pinned.visibility = if (allCharitiesItem.isPinned) View.VISIBLE else View.GONE
        holder.binding.title.text = allCharitiesItem.title
        binding.root.apply {
            // Glide is tied to the row's context, so the load follows that context's lifecycle.
            Glide.with(this.context).load(allCharitiesItem.iconUrl).into(binding.icon)

            setDebouncedClickListener {
                holder.adapter.onItemClick.invoke(allCharitiesItem)
            }
            // The listener is replaced on every bind, so it carries the item and position from the
            // latest bind.
            setOnLongClickListener(
                CharityLongClickListener(
                    holder.adapter,
                    allCharitiesItem,
                    position
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            AllCharitiesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllCharitiesViewHolder(this, binding)
    }
}
