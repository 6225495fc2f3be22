package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopAddressBinding as PosQrBinding

/**
 * Holds a PosQrBinding for one store address row of ShopItemsListener.
 */
class ShopAddressViewHolder(val binding: PosQrBinding) : RecyclerView.ViewHolder(binding.root)
