/*
 * Row holder that keeps a CardItemBinding for its views and a reference to the owning
 * MultiTypeAdapter.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding

class ShopItemViewHolder(val owner: MultiTypeAdapter, val binding: CardItemBinding) :
    RecyclerView.ViewHolder(binding.root)
