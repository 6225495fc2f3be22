package banner

import androidx.recyclerview.widget.RecyclerView

import layouts.PosQrBinding

/**
 * Holds the binding for rows drawn by WalletBalanceDelegate.
 */
class WalletBalanceViewHolder(val adapter: WalletBalanceDelegate, val binding: PosQrBinding) :
    RecyclerView.ViewHolder(binding.root)
