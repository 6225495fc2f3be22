package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopLabelBinding

/**
 * Holds an ItemShopLabelBinding for the type 0 label rows of MultiItemAdapter.
 */
class LabelViewHolder(val binding: ItemShopLabelBinding) : RecyclerView.ViewHolder(binding.rowLayout)
