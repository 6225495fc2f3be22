/*
 * Pairs a shop UI element row binding with its ShopMultiTypeAdapter host.
 */
package app.adapter


import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemShopUiElementBinding

class LinearViewHolder(val host: ShopMultiTypeAdapter, val binding: ItemShopUiElementBinding) : RecyclerView.ViewHolder(binding.root)
