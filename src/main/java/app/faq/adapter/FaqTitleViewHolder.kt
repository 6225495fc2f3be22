package app.faq.adapter

import androidx.recyclerview.widget.RecyclerView

import android.widget.LinearLayout

import app.work.CharityAmountItemBinding

/**
 * The binding's root must be a LinearLayout or construction throws ClassCastException.
 */
class FaqTitleViewHolder(
    val binding: CharityAmountItemBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
