/*
 * Holds a shop card binding and the ShopsAdapter that created it, so RecyclerView can reuse the
 * pair.
 */
package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopCardBinding

class ShopViewHolder(
    val adapter: ShopsAdapter,
    val binding: ItemShopCardBinding
) : RecyclerView.ViewHolder(binding.root)
