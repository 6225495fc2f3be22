/*
 * Lets DiffUtil treat two ShopUi values as the same shop when their ids match, and as unchanged
 * only when they are equal.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopUi

object ShopDiffCallback : DiffUtil.ItemCallback<ShopUi>() {
    override fun areContentsTheSame(oldItem: ShopUi, newItem: ShopUi) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: ShopUi, newItem: ShopUi) =
        oldItem.id == newItem.id
}
