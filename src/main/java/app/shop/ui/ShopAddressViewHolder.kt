package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.PosQrBinding

/**
 * Holds a PosQrBinding for one store address row of ShopItemsListener.
 */
class ShopAddressViewHolder(val binding: PosQrBinding) : RecyclerView.ViewHolder(binding.root)
