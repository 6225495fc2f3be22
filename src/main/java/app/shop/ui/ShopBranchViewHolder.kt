package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ItemShopBranchesBinding

/**
 * Holds an ItemShopBranchesBinding for one shop branch row.
 */
class ShopBranchViewHolder(val binding: ItemShopBranchesBinding) :
    RecyclerView.ViewHolder(binding.root)
