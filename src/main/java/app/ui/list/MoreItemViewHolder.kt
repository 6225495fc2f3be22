package app.ui.list

import android.widget.RelativeLayout
import androidx.appcompat.widget.x1
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class MoreItemViewHolder(val adapter: MoreItemAdapter, val binding: x1) : ViewHolder(binding.a as RelativeLayout)
