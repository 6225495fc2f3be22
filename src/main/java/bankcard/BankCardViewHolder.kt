/*
 * Holds the creating BankCardAdapter and the inflated binding, whose root becomes itemView.
 */
package bankcard

import com.telnorio.ewano.databinding.BankCardCompactItemBinding
import androidx.recyclerview.widget.RecyclerView

class BankCardViewHolder(val adapter: BankCardAdapter, val binding: BankCardCompactItemBinding) :
    RecyclerView.ViewHolder(binding.root)
