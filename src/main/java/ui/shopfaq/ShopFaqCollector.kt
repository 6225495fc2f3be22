/*
 * Collects the FAQ view model's items flow into a StateCollector created for the fragment with
 * kind 20.
 */
package ui.shopfaq

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment

class ShopFaqCollector(
    private val fragment: ShopFaqFragment,
) {
    suspend fun collect() {
        fragment.shopFAQViewModel.items.collect(StateCollector(fragment, 20))
    }
}
