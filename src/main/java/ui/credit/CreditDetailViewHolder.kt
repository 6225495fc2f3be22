package ui.credit

import androidx.recyclerview.widget.RecyclerView

import app.work.AllCharitiesItemBinding

/**
 * The root of the inflated binding becomes the item view.
 */
class CreditDetailViewHolder(val adapter: CreditDetailDelegate, val binding: AllCharitiesItemBinding) :
    RecyclerView.ViewHolder(binding.root)
