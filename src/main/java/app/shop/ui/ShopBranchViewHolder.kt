/*
 * Wraps an ItemShopBranchesBinding as a RecyclerView holder rooted at its root view.
 */
package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemShopBranchesBinding

class ShopBranchViewHolder(val binding: ItemShopBranchesBinding) :
    RecyclerView.ViewHolder(binding.root)
