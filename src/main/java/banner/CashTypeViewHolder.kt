/*
 * Keeps the cash-type item binding and its creating delegate for CashTypeDelegate to fill.
 */
package banner

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemHomeBalanceCashTypeBinding

class CashTypeViewHolder(val adapter: CashTypeDelegate, val binding: ItemHomeBalanceCashTypeBinding) :
    RecyclerView.ViewHolder(binding.root)
