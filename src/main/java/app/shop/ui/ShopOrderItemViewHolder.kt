/*
 * Holds an order line's text-pair binding and the ShopOrderItemsAdapter, whose context the bind
 * step uses.
 */
package app.shop.ui

import app.ui.binding.TextPairBinding

class ShopOrderItemViewHolder(
    val adapter: ShopOrderItemsAdapter,
    val binding: TextPairBinding
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.rootView)
