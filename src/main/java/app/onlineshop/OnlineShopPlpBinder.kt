/*
 * Turns the online shop fragment's root view into a ChipGroupBinding holding its chip group,
 * header and recycler view. invoke looks up each required child in a fixed order and notes the id
 * before each lookup. The first missing child ends the walk with a NullPointerException naming
 * that resource. The companion exposes one shared instance.
 */
package app.onlineshop

import android.view.View
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChipGroupBinding
import app.ui.binding.HeaderBinding
import com.google.android.material.chip.ChipGroup
import androidx.viewbinding.ViewBindings

class OnlineShopPlpBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<View, ChipGroupBinding> {
    override fun invoke(p0: View): ChipGroupBinding {
        // Id of the first required child that could not be found
        var missingId = 2131362470
        run {
            val chipGroup = ViewBindings.findChildViewById(p0, 2131362470) as ChipGroup? ?: return@run
            missingId = 2131362980
            val headerView = ViewBindings.findChildViewById(p0, 2131362980) ?: return@run
            val header = HeaderBinding.bind(headerView)
            missingId = 2131363019
            // The horizontal scroll view is only checked for presence; it is not passed to the
            // binding.
            ViewBindings.findChildViewById(p0, 2131363019) as HorizontalScrollView? ?: return@run
            missingId = 2131363744
            val recyclerView = ViewBindings.findChildViewById(p0, 2131363744) as RecyclerView? ?: return@run
            // The cast runs after all children have been found. A root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            val root = p0 as ConstraintLayout
            return ChipGroupBinding(chipGroup, header, recyclerView)
        }
        throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * Single shared instance, passed wherever a (View) -> ChipGroupBinding function is
         * required.
         */
        val binder =
            OnlineShopPlpBinder(
                1,
                ChipGroupBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentOnlineShopPlpBinding;",
                0,
            )
    }
}
