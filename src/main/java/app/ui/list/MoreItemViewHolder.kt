/*
 * RecyclerView holder that pairs an inflated MoreItemViewBinding with the MoreItemAdapter that
 * creates it.
 */
package app.ui.list

import com.telnorio.ewano.databinding.MoreItemViewBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class MoreItemViewHolder(val adapter: MoreItemAdapter, val binding: MoreItemViewBinding) : ViewHolder(binding.root)
