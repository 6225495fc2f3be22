/*
 * Holds one FAQ detail row's binding plus the adapter that created it, whose state bind reads.
 */
package app.faq.adapter

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemFaqDetailBinding

class FaqDetailViewHolder(
val adapter: FaqDetailAdapter,
val binding: ItemFaqDetailBinding
) : RecyclerView.ViewHolder(binding.root)
