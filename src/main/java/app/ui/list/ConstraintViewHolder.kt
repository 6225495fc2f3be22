package app.ui.list

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.work.AllCharitiesItemBinding

class ConstraintViewHolder(val adapter: OtherItemAdapterDelegate, val binding: AllCharitiesItemBinding) : ViewHolder(binding.root)
