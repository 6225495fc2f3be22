package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.QrBindings

/**
 * Reuses QrBindings; its adapter type is ChargeErrorSwitchMap.
 */
class ShopBannerViewHolder(
    val adapter: ChargeErrorSwitchMap,
    val binding: QrBindings
) : RecyclerView.ViewHolder(binding.root)
