/*
 * RecyclerView holder that pairs an inflated ItemFaqBinding with its FaqAdapter.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telnorio.ewano.databinding.ItemFaqBinding

class FaqViewHolder(val adapter: FaqAdapter, val binding: ItemFaqBinding) : ViewHolder(binding.root)
