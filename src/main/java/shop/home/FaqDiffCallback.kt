/*
 * Diff callback for FAQ lists: rows match by id and count as changed when equals differs; every
 * item must be a ShopItem.FaqItem.
 */
package shop.home

import androidx.recyclerview.widget.DiffUtil
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

class FaqDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem as ShopItem.FaqItem == newItem as ShopItem.FaqItem

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ShopItem.FaqItem).id == (newItem as ShopItem.FaqItem).id
}
