/*
 * Keeps the amount button binding and the adapter that its click listener is built from.
 */
package ui.charity

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.CharityAmountItemBinding

class CharityAmountViewHolder(
    val adapter: CharityAmountAdapter,
    val binding: CharityAmountItemBinding
) : RecyclerView.ViewHolder(binding.root)
