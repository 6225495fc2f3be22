/*
 * Builds FragmentSoldaRoPlpBinding from an inflated root view by looking up its chip group,
 * header, horizontal scroll view and recycler view by id. A missing child raises a
 * NullPointerException that names its resource. The header child is wrapped in
 * LayoutHeaderBinding, and BIND holds one shared instance.
 */
package soldaro

import android.view.View
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.FragmentSoldaRoPlpBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import com.google.android.material.chip.ChipGroup
import androidx.viewbinding.ViewBindings

class SoldaRoPlpBindFunction : (View) -> FragmentSoldaRoPlpBinding {

    companion object {
        val BIND = SoldaRoPlpBindFunction()
    }

    override operator fun invoke(view: View): FragmentSoldaRoPlpBinding {
        // A child with the right id but the wrong type throws ClassCastException rather than the
        // missing-view exception.
        val chipGroup = ViewBindings.findChildViewById(view, 2131362470) as ChipGroup?
            ?: throw missingView(view, 2131362470)
        val headerView = ViewBindings.findChildViewById(view, 2131362980)
            ?: throw missingView(view, 2131362980)
        val header = LayoutHeaderBinding.bind(headerView)
        ViewBindings.findChildViewById(view, 2131363019) as HorizontalScrollView?
            ?: throw missingView(view, 2131363019)
        val recyclerView = ViewBindings.findChildViewById(view, 2131363754) as RecyclerView?
            ?: throw missingView(view, 2131363754)
        // A root of any other layout type fails here with ClassCastException, after all child
        // lookups have passed.
        val constraintLayout = view as ConstraintLayout
        return FragmentSoldaRoPlpBinding(constraintLayout, chipGroup, header, recyclerView)
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
