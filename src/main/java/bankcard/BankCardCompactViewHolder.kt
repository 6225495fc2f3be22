/*
 * Holds the creating BankCardCompactAdapter and the inflated binding, whose root becomes itemView.
 */
package bankcard

import com.telnorio.ewano.databinding.BankCardCompactItemBinding
import androidx.recyclerview.widget.RecyclerView

class BankCardCompactViewHolder(val adapter: BankCardCompactAdapter, val binding: BankCardCompactItemBinding) :
    RecyclerView.ViewHolder(binding.root)
