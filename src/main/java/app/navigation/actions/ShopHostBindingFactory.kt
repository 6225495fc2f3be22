/*
 * Builds the shop host screen's view binding from an inflated root view by looking up four
 * required child views by resource id. A labelled run block returns the id of the first view not
 * found, while a complete lookup returns the binding straight out of bind. So reaching the code
 * after the block always means a view was missing, and that id is turned into its resource name
 * for the NullPointerException message.
 */
package app.navigation.actions

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import com.telnorio.ewano.databinding.FragmentShopHostBinding

class ShopHostBindingFactory {
    fun bind(rootView: View): FragmentShopHostBinding {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        val id: Int = run missing@{
            val _viewId_includedLayout: Int = 2131362980
            val includedLayoutView: View =
                ViewBindings.findChildViewById<View>(rootView, _viewId_includedLayout)
                    ?: return@missing _viewId_includedLayout
            // The header child is wrapped in its own binding before the remaining views are looked
            // up.
            val includedLayout: LayoutHeaderBinding = LayoutHeaderBinding.bind(includedLayoutView)

            val _viewId_infoBtn: Int = 2131363196
            val infoBtn: ImageView = ViewBindings.findChildViewById<ImageView>(rootView, _viewId_infoBtn)
                ?: return@missing _viewId_infoBtn

            val _viewId_recyclerView: Int = 2131363750
            val recyclerView: RecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, _viewId_recyclerView)
                    ?: return@missing _viewId_recyclerView

            val _viewId_searchCategoriesRv: Int = 2131363755
            val searchCategoriesRv: RecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, _viewId_searchCategoriesRv)
                    ?: return@missing _viewId_searchCategoriesRv

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return FragmentShopHostBinding(rootView as ConstraintLayout,
                    includedLayout, infoBtn, recyclerView,
                    searchCategoriesRv)
        }
        val resourceName: String = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
