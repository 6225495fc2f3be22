/*
 * Builds a FragmentShopSearchBinding from an inflated root view by looking up each required child
 * by ID. It fails fast with a NullPointerException that names the missing resource. The header
 * include is found first and wrapped in its own HeaderBinding. The back button is checked for but
 * not kept. The root is then cast to ConstraintLayout before the binding is constructed.
 */
package app.shopsearch

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentShopSearchBinding
import app.ui.binding.HeaderBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.ShopSearchInputView
import com.google.android.flexbox.FlexboxLayout

object ShopSearchBindingFunction : (View) -> FragmentShopSearchBinding {
    /**
     * Lookups run in a fixed order, so the first absent ID stops the bind. The message uses
     * getResourceName, which gives the full package:id/name form rather than the raw integer ID.
     */
    override fun invoke(p1: View): FragmentShopSearchBinding {
        val id = R.id.clearTextImageView
        val clearTextImageView = p1.findViewById<ImageView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id)))

        val id2 = R.id.flexFallowKeyWord
        val flexFallowKeyWord = p1.findViewById<FlexboxLayout>(id2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id2)))

        val id3 = R.id.headerInclude
        val headerInclude = p1.findViewById<View>(id3)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id3)))

        // The include's root view is passed to HeaderBinding.bind, so headerInclude must be found
        // before this line. The header's nested views are then reached through headerBinding, not
        // through the fragment binding.
        val headerBinding = HeaderBinding.bind(headerInclude)
        // The back button is required in the layout but not kept in the binding
        val id4 = R.id.ibBack
        p1.findViewById<ImageView>(id4)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id4)))

        val id5 = R.id.linearResultList
        val linearResultList = p1.findViewById<LinearLayout>(id5)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id5)))

        val id6 = R.id.linearSearchHistory
        val linearSearchHistory = p1.findViewById<LinearLayout>(id6)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id6)))

        val id7 = R.id.linearSearchTitle
        val linearSearchTitle = p1.findViewById<LinearLayout>(id7)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id7)))

        val id8 = R.id.recyclerViewResult
        val recyclerViewResult = p1.findViewById<RecyclerView>(id8)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id8)))

        val id9 = R.id.searchInput
        val searchInput = p1.findViewById<ShopSearchInputView>(id9)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id9)))

        val id10 = R.id.titleSearch
        val titleSearch = p1.findViewById<TextView>(id10)
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id10)))

        // The root view must be a ConstraintLayout
        p1 as ConstraintLayout
        // Arguments bind by position, so their order maps each view to the constructor parameter
        // in the same place. ibBack and the root view are not passed. If the root is not a
        // ConstraintLayout, the cast above throws ClassCastException before any binding is made.
        return FragmentShopSearchBinding(
            clearTextImageView, flexFallowKeyWord,
            headerBinding,
            linearResultList,
            linearSearchHistory,
            linearSearchTitle,
            recyclerViewResult,
            searchInput,
            titleSearch,
        )
    }

}
