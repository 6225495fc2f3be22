/*
 * Pairs the inflated row binding with its owning adapter, so binding code can reach adapter state.
 */
package app.wallettransfer

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemWalletHistoryBinding

class WalletHistoryViewHolder(
    val adapter: WalletHistoryAdapter,
    val binding: ItemWalletHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

}
