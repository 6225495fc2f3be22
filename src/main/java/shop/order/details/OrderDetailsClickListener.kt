/*
 * Handles clicks on the store order details screen, with kind choosing the action: 0 navigates
 * back, and any other value shows or hides the order list using the fragment's initialized flag as
 * its state.
 */
package shop.order.details

import android.view.View
import app.helpers.makeGone
import app.helpers.makeVisible
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsFragment

class OrderDetailsClickListener(private val fragment: StoreOrderDetailsFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.navigateBack()
            }
            else -> {
                // Toggles the order list and swaps the arrow icon accordingly
                fragment.initialized = if (fragment.initialized) {
                    fragment.binding.orderListLayout.makeVisible()
                    fragment.binding.expandArrow.setImageResource(2131230923)
                    false
                } else {
                    fragment.binding.orderListLayout.makeGone()
                    fragment.binding.expandArrow.setImageResource(2131230917)
                    true
                }
            }
        }
    }


}
