package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderBinding

/**
 * Holds the header binding so the delegate can reach its title text and copy icon when binding.
 */
internal class BarcodeViewHolder(
    val adapter: BarcodeDelegate,
    val binding: HeaderBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {
    
}
