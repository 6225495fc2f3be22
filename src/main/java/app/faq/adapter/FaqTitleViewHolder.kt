/*
 * Holds the title row's binding, whose root is the item view.
 */
package app.faq.adapter

import androidx.recyclerview.widget.RecyclerView


import com.telnorio.ewano.databinding.ItemFaqTitleBinding

class FaqTitleViewHolder(
    val binding: ItemFaqTitleBinding
) : RecyclerView.ViewHolder(binding.root)
