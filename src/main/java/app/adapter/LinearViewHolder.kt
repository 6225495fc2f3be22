package app.adapter

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemShopUiElementBinding

/**
 * The root view of the binding must be a LinearLayout, or construction throws a cast error.
 */
class LinearViewHolder(val host: ShopMultiTypeAdapter, val binding: ItemShopUiElementBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout)
