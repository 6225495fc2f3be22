package app.faq.adapter

import androidx.recyclerview.widget.RecyclerView

import android.widget.LinearLayout

import com.telnorio.ewano.databinding.ItemFaqTitleBinding

/**
 * The binding's root must be a LinearLayout or construction throws ClassCastException.
 */
class FaqTitleViewHolder(
    val binding: ItemFaqTitleBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
