package app.ui.list

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.ShayradPlateItemBinding

class FaqViewHolder(val adapter: FaqAdapter, val binding: ShayradPlateItemBinding) : ViewHolder(binding.root)
