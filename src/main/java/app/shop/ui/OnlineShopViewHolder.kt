package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductCardBinding

/**
 * Holds the product card binding together with the adapter that created it.
 */
class OnlineShopViewHolder(
    val adapter: OnlineShopsAdapter,
    val binding: ProductCardBinding
) : RecyclerView.ViewHolder(binding.root)
