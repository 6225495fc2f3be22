package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemUsedBalanceBinding

/**
 * Holds an ItemUsedBalanceBinding and its root as the item view.
 */
class BindingViewHolder(val binding: ItemUsedBalanceBinding) : RecyclerView.ViewHolder(binding.root)
