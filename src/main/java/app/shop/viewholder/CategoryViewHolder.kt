/*
 * Holds one category row's icon-and-text binding, with its root as the item view, plus the
 * adapter.
 */
package app.shop.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.ui.binding.IconTextBinding

class CategoryViewHolder(
    val clickListener: MultiTypeAdapter?,
    val binding: IconTextBinding
) : RecyclerView.ViewHolder(binding.root)
