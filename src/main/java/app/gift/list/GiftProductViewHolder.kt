package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailBinding

/**
 * Holds the detail binding used to show one product's titles, prices and images.
 */
class GiftProductViewHolder(
    val adapter: GiftProductDelegate,
    val binding: DetailBinding

    ) : RecyclerView.ViewHolder(binding.rootLayout) {

}
