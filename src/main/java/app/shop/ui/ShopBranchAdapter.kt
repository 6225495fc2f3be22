/*
 * Renders shop branch rows in a delegate-based list. Each ShopBranchesEntity gets an
 * ItemShopBranchesBinding wrapped in a ShopBannerViewHolder that shows name, address and phone. A
 * tap on its main card passes that branch to onBranchClick.
 */
package app.shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.navigation.actions.ReceiverDispatchFunction
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopBranchesEntity
import java.util.ArrayList

class ShopBranchAdapter(
    val onBranchClick: ReceiverDispatchFunction,
) : DelegateAdapterDelegate<ShopBranchesEntity, ShopBannerViewHolder>(ShopBranchesEntity::class.java) {

    override fun createViewHolder(parent: ViewGroup): ShopBannerViewHolder {
        val binding = com.telnorio.ewano.databinding.ItemShopBranchesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ShopBannerViewHolder(this, binding)
    }

    override fun bindViewHolder(
        model: ShopBranchesEntity,
        viewHolder: ShopBannerViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        viewHolder.binding.title.text = model.name
        viewHolder.binding.address.text = model.address
        viewHolder.binding.phone.text = model.tel

        // The listener is set on each bind, so a reused holder reports its current branch.
        viewHolder.binding.cardMain.setOnClickListener {
            onBranchClick(model)
        }
    }
}
