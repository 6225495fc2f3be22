package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearTextBinding

/**
 * Holds a LinearTextBinding and its root as the item view.
 */
class BindingViewHolder(val binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.root)
