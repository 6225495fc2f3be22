/*
 * RecyclerView holder that wraps an inflated ItemFaqTitleBinding for FAQ title rows.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telnorio.ewano.databinding.ItemFaqTitleBinding

class FaqTitleViewHolder(val binding: ItemFaqTitleBinding) : ViewHolder(binding.root)
