package com.telnorio.ewano.ui.bottom_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.helpers.setDebouncedClickListener
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.core.data.source.entity.charity.CharityCategoryEntity
import com.telnorio.ewano.databinding.ItemCharityIntentionBinding

/**
 * An intentions sheet request: id "-1" add, "-2" delete and "-3" edit the intention whose id is
 * [itemId]; the middle fields are unused by these requests.
 */
data class CharityIntentionEntity(
    val id: String,
    val charityId: String?,
    val clientId: String?,
    val parentId: String?,
    val title: String?,
    val status: String?,
    val itemId: String?,
)

/**
 * The intentions sheet's rows (the charity's categories): a tap picks the row's position, each row
 * offers edit and delete, and the last row also offers adding one.
 */
class IntentionWorkFactory(
    context: Context,
    val charityPDPClickListener: (Int) -> Unit,
    val onAddIntentionClick: () -> Unit,
    val onDeleteIntentionClick: (CharityCategoryEntity?) -> Unit,
    val onEditIntentionClick: (CharityCategoryEntity?) -> Unit,
    val selectedIndex: Int,
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(CharityCategoryEntity::class.java) {

    class Holder(val binding: ItemCharityIntentionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(ItemCharityIntentionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {
        val item = model as CharityCategoryEntity
        with((viewHolder as Holder).binding) {
            title.text = item.title
            root.isSelected = item.isSelected || position == selectedIndex
            root.setDebouncedClickListener { charityPDPClickListener(position) }
            editBtn.setDebouncedClickListener { onEditIntentionClick(item) }
            deleteBtn.setDebouncedClickListener { onDeleteIntentionClick(item) }
            addBtn.isVisible = position == (viewHolder.bindingAdapter?.itemCount ?: 0) - 1
            addBtn.setDebouncedClickListener { onAddIntentionClick() }
        }
    }
}
