/*
 * Checks that the shop category layout has its category list and its header. It then builds
 * ShopCategoryBinding from those two views. The extension property at the end lets a generated
 * fragment binding be read through this binder.
 */
package app.shop.ui2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderBinding
import app.ui.binding.ShopCategoryBinding
import com.telnorio.ewano.R

class ShopCategoryBinder : (View) -> ShopCategoryBinding {
    override fun invoke(p1: View): ShopCategoryBinding {
        // A missing view throws NullPointerException naming the resource ID, so layout mistakes
        // show up when the binding is built.
        val recyclerView = p1.findViewById<RecyclerView?>(R.id.category_list)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(R.id.category_list)
                )
            )
        val header = p1.findViewById<View?>(R.id.header)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(R.id.header)
                )
            )
        // The header gets its own binding, which ShopCategoryBinding keeps next to the list.
        val headerBinding = HeaderBinding.bind(header)
        // The root view must be a LinearLayout
        p1 as LinearLayout

        // The binding is built straight from the found views, so it does not look them up a second
        // time.
        return ShopCategoryBinding(recyclerView, headerBinding)
    }

    companion object {
        val instance = ShopCategoryBinder()
    }
}

/** The category screen's views as this binder reads them (the dispatcher's kind 28). */
val com.telnorio.ewano.databinding.FragmentShopCategoryBinding.value: ShopCategoryBinding get() = ShopCategoryBinder.instance(root)
