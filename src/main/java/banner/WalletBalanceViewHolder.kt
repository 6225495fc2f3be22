/*
 * Keeps the wallet row binding and its creating delegate for WalletBalanceDelegate to fill.
 */
package banner

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemWalletBalanceBinding

class WalletBalanceViewHolder(val adapter: WalletBalanceDelegate, val binding: ItemWalletBalanceBinding) :
    RecyclerView.ViewHolder(binding.root)
