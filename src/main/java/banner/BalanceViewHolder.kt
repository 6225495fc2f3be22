package banner

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemHomeBalanceBinding

/**
 * Holds the balance card binding so the adapter can bind balance cards without looking views up
 * again.
 */
class BalanceViewHolder(val adapter: BalanceAdapter, val binding: ItemHomeBalanceBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
