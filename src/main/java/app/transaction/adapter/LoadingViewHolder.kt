package app.transaction.adapter

import androidx.recyclerview.widget.RecyclerView
import app.work.AllCharitiesItemBinding

/**
 * Holds its adapter so binding can read the adapter's status and retry callback.
 */
class LoadingViewHolder(
    val adapter: LoadStateAdapter,
    val binding: AllCharitiesItemBinding
) : RecyclerView.ViewHolder(binding.root)
