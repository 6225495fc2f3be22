/*
 * Handles values from the shop host fragment's flows by a fixed index chosen at construction, so
 * one class serves several collect calls. Index 0 takes a web view service entity and sets the
 * header action icon and its tap handler. Index 1 only logs the shop items, and any other index
 * submits the list to the fragment's adapter. Each branch casts the value without a check, so a
 * collector must only be given the flow its index expects.
 */
package app.navigation.actions

import app.navigation3.FragmentActionLambda
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.databinding.FragmentShopHostBinding
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import app.helpers.setDebouncedClickListener
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

// Flow collectors of ShopHostFragment, selected by index.
class ShopHostFlowCollector(private val fragment: ShopHostFragment, private val index: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                with(value as WebViewServicesEntity) {
                    // Only the status "ACTIVE" picks the first drawable; every other status picks
                    // the second.
                    val icon = when (status) {
                        "ACTIVE" -> 2131230955
                        else -> 2131230954
                    }
                    (fragment.binding as FragmentShopHostBinding).header.actionView.apply {
                        visibility = View.VISIBLE
                        clearColorFilter()
                        setImageDrawable(fragment.requireContext().getDrawable(icon))
                        // A tap opens this entity's web service (ShopHostFragment.openBannerService).
                        setDebouncedClickListener(FragmentActionLambda(9, fragment, this@with))
                    }
                }
            }

            1 -> {
                val res = value as List<ShopItem>
                fragment.screenName.logE("main basic from flow ${res}")
            }

            else -> {
                val res = value as List<Any>
                fragment.adapter.submitList(res)
            }
        }
    }
}
