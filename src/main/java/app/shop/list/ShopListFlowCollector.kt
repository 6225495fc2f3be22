/*
 * Feeds view model flow values into the fragment. Kind 0 puts a list of ShopWithTags into the
 * adapter. Any other kind takes a String and shows it on the balance chip in the selected state.
 * Values are cast without checks, so each kind must be paired with the flow of its type.
 */
package app.shop.list

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment
import kotlinx.coroutines.flow.FlowCollector

/** Collects the view model's flows into the fragment; [kind] selects which. */
internal class ShopListFlowCollector(
    private val fragment: ShopListFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                // lambda0 (List<ShopWithTags>) -> Unit
                @Suppress("UNCHECKED_CAST")
                val shops: List<ShopWithTags> = value as List<ShopWithTags>
                    // If the adapter is null, nothing is updated. Otherwise the whole source is
                    // replaced and redrawn through notifyDataSetChanged.
                    fragment.adapter?.apply {
                        source = shops
                        notifyDataSetChanged()
                    }
            }

            else -> {
                // lambda1 (String) -> Unit
                val status: String = value as String
                    val TAG = fragment.logTag
                    fragment.binding.balanceChip.apply {
                        setTitle(status)
                        setSelecteChipdState(true)

                    }
            }
        }
    }
}
