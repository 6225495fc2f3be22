package app.ui.list

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.work.CharityAmountItemBinding

class FaqTitleViewHolder(val binding: CharityAmountItemBinding) : ViewHolder(binding.root)
