/*
 * A click listener whose kind is fixed at construction: 0 navigates the fragment back, and any
 * other value clears the search history through the view model.
 */
package app.shopsearch

import android.view.View
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment

class ShopSearchClickListener(
    private val fragment: ShopSearchFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.navigateBack()
            else -> fragment.viewModel.clearHistory()
        }
    }
}
