/*
 * Builds a FragmentFilterResultBinding from an inflated root view by finding each required child
 * by ID, and fails on the first one that is absent. The lookups run in source order. Each throws a
 * NullPointerException naming the missing resource, so a layout lacking apply_filter reports that
 * ID before any later ones are checked. The empty_view child is wrapped in its own
 * ContainerBinding. The binding is then built from the eight remaining views.
 */
package transactions.filterresult

import android.view.View
import com.telnorio.ewano.R
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentFilterResultBinding
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings

object FilterResultBinder : (View) -> FragmentFilterResultBinding {
    override fun invoke(p1: View): FragmentFilterResultBinding {
        // The `as T?` cast lets a null lookup reach the elvis throw, but it throws
        // ClassCastException if a view with this ID exists with a different type.
        val id =
            ViewBindings.findChildViewById(p1, R.id.apply_filter) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.apply_filter)}")
        val id2 =
            ViewBindings.findChildViewById(p1, R.id.btn_back) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.btn_back)}")
        val id3 =
            ViewBindings.findChildViewById(p1, R.id.empty_logo) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.empty_logo)}")
        val id4 =
            ViewBindings.findChildViewById(p1, R.id.empty_view)
                ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.empty_view)}")
        // The empty-state child goes into the binding as a nested ContainerBinding, not as a raw
        // view.
        val b2 = ContainerBinding.bind(id4)
        val id5 =
            ViewBindings.findChildViewById(p1, R.id.pro_image) as LottieAnimationView?
                ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.pro_image)}")
        val id6 =
            ViewBindings.findChildViewById(p1, R.id.pro_image_text) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.pro_image_text)}")
        val id7 =
            ViewBindings.findChildViewById(p1, R.id.report_button) as LoadingButton?
                ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.report_button)}")
        val id8 =
            ViewBindings.findChildViewById(p1, R.id.search_bank_rv) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.search_bank_rv)}")
        // The title is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById(p1, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.title)}")
        // The root must be a ConstraintLayout or this cast throws; the cast value itself is not
        // used.
        p1 as ConstraintLayout
        return FragmentFilterResultBinding(id, id2, id3, b2, id5, id6, id7, id8)
    }
}
