/*
 * One click listener shared by six lists, where kind picks the branch and decides how owner, value
 * and extra are cast. Each branch reads the clicked holder's current adapter position, or the
 * icon's geometry on screen. It then forwards that, with the item, to a callback held by an
 * adapter or passed in.
 */
package app.introlist

import android.view.View
import app.navigation.actions.ShopHostCallbacks
import app.dispatch.ProviderLambda
import app.services.ui.GroupViewHolder
import app.services.ui.ServiceCodeAdapter
import app.ui.adapters.ChargeAmountAdapter
import app.ui.adapters.ChargeAmountViewHolder
import app.ui.list.FaqAdapter
import app.ui.list.FaqViewHolder
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity
import app.faq.adapter.FaqDetailAdapter
import app.faq.adapter.FaqDetailViewHolder
import shop.home.ImageTextViewHolder

// Handles clicks for several lists, chosen by kind.
class ItemClickListener(
    val owner: Any?,
    val value: Any?,
    val extra: Any?,
    val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                val adapter = this.owner as IntroAdapter
                val item = this.value as IntroEntity
                val holder = this.extra as IntroViewHolder
                adapter.onItemClick.invoke(item, holder.binding.cardView)
            }

            1 -> {
                val holder = this.owner as ImageTextViewHolder
                val shopsProvider = this.value as ProviderLambda
                val callback = this.extra as ShopHostCallbacks
                val position = holder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, seen when the holder is no longer bound; the
                // size check guards against a list shorter than the position.
                if (position != -1) {
                    val list = shopsProvider.invoke() as List<*>
                    if (position < list.size) {
                        callback.invoke((list[position] as NewShop).id)
                    }
                }
            }

            2 -> {
                val adapter = this.owner as FaqAdapter
                val entity = this.value as FaqEntity
                val holder = this.extra as FaqViewHolder
                // The callback receives the previously expanded index, because the field is
                // overwritten only afterwards; reversing these two lines would pass the new
                // position twice.
                adapter.callback.invoke(entity, holder.bindingAdapterPosition, adapter.expandedIndex)
                adapter.expandedIndex = holder.bindingAdapterPosition
            }

            3 -> {
                val holder = this.owner as GroupViewHolder
                val adapter = this.value as ServiceCodeAdapter
                val item = this.extra as ServiceCodeEntity

                val location = IntArray(2)
                val binding = holder.binding
                binding.img.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                val icon = binding.img
                // Centre of the icon in screen coordinates: an icon at x 100, y 300 that is 40
                // wide and 60 high gives 120, 330.
                val cx = x + icon.width / 2
                val cy = y + icon.height / 2

                adapter.onItemClick.invoke(item, cx, cy)
            }

            4 -> {
                val adapter = this.owner as ChargeAmountAdapter
                val item = this.value as ChargeAmountEntity
                val holder = this.extra as ChargeAmountViewHolder
                // Unlike the FAQ branches, this branch leaves selectedPosition as it is.
                adapter.itemClick.invoke(item, holder.bindingAdapterPosition, adapter.selectedPosition)
            }

            else -> {
                // Every kind other than 0 to 4 lands here, negative values included.
                val adapter = this.owner as FaqDetailAdapter
                val entity = this.value as FaqEntity
                val holder = this.extra as FaqDetailViewHolder
                adapter.callback.invoke(entity, holder.bindingAdapterPosition, adapter.expandedPosition)
                adapter.expandedPosition = holder.bindingAdapterPosition
            }
        }
    }
}
