/*
 * Runs one of several actions on the category fragment, chosen by kind.
 */
package app.shop.ui2

import app.callbacks.ResultListenerLambda
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryFragment
import shop.home.CategoryAdapter

class ShopCategoryLambda(
    private val fragment: ShopCategoryFragment,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 makes a new CategoryAdapter on every call, kind 1 navigates back, and any other value
     * returns the fragment itself.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.imageUtil.let { CategoryAdapter(it, ResultListenerLambda(fragment, 13)) }
        1 -> {
            fragment.navigateBack()
            Unit
        }
        else -> fragment
    }
}
