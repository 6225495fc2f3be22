/*
 * Replaces the adapter list with the first count.element shop items, reading the shared counter at
 * call time.
 */
package app.navigation4

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import kotlin.jvm.internal.Ref

class PartialListSubmitter(
    private val fragment: ShopDetailsFragment,
    private val count: Ref.IntRef
) {

    operator fun invoke() {
        val items = fragment.shopItems.take(count.element)
        fragment.shopItemsAdapter.submitList(items)
    }
}
