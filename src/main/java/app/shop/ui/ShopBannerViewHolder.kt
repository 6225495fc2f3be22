package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopBranchesBinding

/**
 * Holds a shop branch row (ItemShopBranchesBinding) for ShopBranchAdapter.
 */
class ShopBannerViewHolder(
    val adapter: ShopBranchAdapter,
    val binding: ItemShopBranchesBinding
) : RecyclerView.ViewHolder(binding.root)
