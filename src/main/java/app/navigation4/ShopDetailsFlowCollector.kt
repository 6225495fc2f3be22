/*
 * Collects the view model's events with a StateCollector bound to the fragment, suspending until
 * the flow ends or the caller is cancelled.
 */
package app.navigation4

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment

class ShopDetailsFlowCollector(
    private val fragment: ShopDetailsFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.events.collect(StateCollector(fragment, 23))
    }

}
