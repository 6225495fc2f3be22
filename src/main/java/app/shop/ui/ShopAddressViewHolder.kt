package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopAddressBinding

/**
 * Holds an ItemShopAddressBinding for one store address row of ShopItemsListener.
 */
class ShopAddressViewHolder(val binding: ItemShopAddressBinding) : RecyclerView.ViewHolder(binding.root)
