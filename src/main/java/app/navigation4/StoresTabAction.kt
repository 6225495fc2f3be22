/*
 * Switches the fragment to the stores tab and posts a TaskRunnable carrying the clicked view onto
 * the shop address view's queue, so it runs after pending UI work.
 */
package app.navigation4

import shopdetails.MoreButtonClickAction
import android.view.View
import app.concurrent.TaskRunnable
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment

class StoresTabAction(
    private val fragment: ShopDetailsFragment,
    private val view: View
) : () -> Any {

    override fun invoke(): Any {
        fragment.updateTabs(MoreButtonClickAction.STORES)
        fragment.binding.shopAddress.post(TaskRunnable(24, fragment, view))
        return Unit
    }
}
