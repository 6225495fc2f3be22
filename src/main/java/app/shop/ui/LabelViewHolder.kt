package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopLabelBinding as IconTextBinding

/**
 * Holds an IconTextBinding for the type 0 label rows of MultiItemAdapter.
 */
class LabelViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.rowLayout)
