package bankcard

import com.telnorio.ewano.databinding.BankCardCompactItemBinding as BankCardItemBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the owning adapter so binding can reach its use cases and image loader.
 */
class BankCardViewHolder(val adapter: BankCardAdapter, val binding: BankCardItemBinding) :
    RecyclerView.ViewHolder(binding.root)
