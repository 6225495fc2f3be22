/*
 * Keeps a gift card row's binding, its delegate and the RecycledViewPool used by the row's nested
 * barcode list.
 */
package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemGiftCardBinding

class GiftCardViewHolder(
    val adapter: GiftCardDelegate,
    val binding: ItemGiftCardBinding,
    val viewPool: RecyclerView.RecycledViewPool

    ) : RecyclerView.ViewHolder(binding.root) {

}
