/*
 * Holds a two-image carousel row binding and the ShopCarouselAdapter that created it.
 */
package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopCarouselBinding

class ShopCarouselViewHolder(
    val adapter: ShopCarouselAdapter,
    val binding: ItemShopCarouselBinding
) : RecyclerView.ViewHolder(binding.root)
