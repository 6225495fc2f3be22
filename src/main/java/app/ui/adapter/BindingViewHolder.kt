package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemUsedBalanceBinding as LinearTextBinding

/**
 * Holds a LinearTextBinding and its root as the item view.
 */
class BindingViewHolder(val binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.root)
