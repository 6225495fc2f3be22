package banner

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ProductCardBinding

/**
 * Holds the product card binding so the adapter can bind balance cards without looking views up
 * again.
 */
class BalanceViewHolder(val adapter: BalanceAdapter, val binding: ProductCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
