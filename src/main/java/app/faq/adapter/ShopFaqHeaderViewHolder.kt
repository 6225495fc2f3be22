package app.faq.adapter

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.LinearTextBinding

/**
 * Keeps the owning adapter and binding; binding.rootView is the item view.
 */
class ShopFaqHeaderViewHolder(
val adapter: ShopFaqHeaderAdapter,
val binding: LinearTextBinding
) : RecyclerView.ViewHolder(binding.rootView)
