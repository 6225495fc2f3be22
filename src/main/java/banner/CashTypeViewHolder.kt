package banner

import androidx.recyclerview.widget.RecyclerView

import app.work.AllCharitiesItemBinding

/**
 * Holds the item binding for rows drawn by CashTypeDelegate.
 */
class CashTypeViewHolder(val adapter: CashTypeDelegate, val binding: AllCharitiesItemBinding) :
    RecyclerView.ViewHolder(binding.root)
