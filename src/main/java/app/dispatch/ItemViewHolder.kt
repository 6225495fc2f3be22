/*
 * Row holder for a MultiItemBinding that also keeps a reference to a MultiItemAdapter.
 */
package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiItemBinding
import app.ui.adapter.MultiItemAdapter

class ItemViewHolder(val adapter: MultiItemAdapter, val binding: MultiItemBinding) :
    RecyclerView.ViewHolder(binding.root)
