/*
 * Holds a product row's binding and delegate, using the binding's rootLayout as the item view.
 */
package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemGiftProductBinding

class GiftProductViewHolder(
    val adapter: GiftProductDelegate,
    val binding: ItemGiftProductBinding

    ) : RecyclerView.ViewHolder(binding.rootLayout) {

}
