package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopCarouselBinding as QrBindings

/**
 * Holds the carousel binding together with the adapter that created it.
 */
class ShopCarouselViewHolder(
    val adapter: ShopCarouselAdapter,
    val binding: QrBindings
) : RecyclerView.ViewHolder(binding.root)
