package ui.invoice

import app.ui.adapter.InfoListAdapter
import app.ui.binding.TextPairBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder ردیف‌های InfoListAdapter.
 */
class SimpleBindingViewHolder(adapter: InfoListAdapter, val binding: TextPairBinding) :
    RecyclerView.ViewHolder(binding.rootView)
