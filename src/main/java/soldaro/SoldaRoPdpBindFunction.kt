/*
 * Builds FragmentSoldaRoPdpBinding from an inflated root view. Each required child is looked up by
 * id, and a missing one raises a NullPointerException that names its resource. The header child is
 * wrapped in its own LayoutHeaderBinding, and the root itself becomes the binding's
 * ConstraintLayout. BIND holds one shared instance with no state.
 */
package soldaro

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.FragmentSoldaRoPdpBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings

class SoldaRoPdpBindFunction : (View) -> FragmentSoldaRoPdpBinding {

    companion object {
        val BIND = SoldaRoPdpBindFunction()
    }

    override operator fun invoke(view: View): FragmentSoldaRoPdpBinding {
        // A child that exists but has another type fails the nullable cast with ClassCastException
        // before the missing-view check is reached.
        val card = ViewBindings.findChildViewById(view, 2131362658) as MaterialCardView?
            ?: throw missingView(view, 2131362658)
        ViewBindings.findChildViewById(view, 2131362660) as MaterialCardView?
            ?: throw missingView(view, 2131362660)
        // The header is looked up as a plain View and then bound as a nested layout.
        val headerView = ViewBindings.findChildViewById(view, 2131362980)
            ?: throw missingView(view, 2131362980)
        val header = LayoutHeaderBinding.bind(headerView)
        val imageView = ViewBindings.findChildViewById(view, 2131363203) as ImageView?
            ?: throw missingView(view, 2131363203)
        val recyclerView = ViewBindings.findChildViewById(view, 2131363753) as RecyclerView?
            ?: throw missingView(view, 2131363753)
        val firstText = ViewBindings.findChildViewById(view, 2131364322) as TextView?
            ?: throw missingView(view, 2131364322)
        ViewBindings.findChildViewById(view, 2131364323) as TextView?
            ?: throw missingView(view, 2131364323)
        val secondText = ViewBindings.findChildViewById(view, 2131364324) as TextView?
            ?: throw missingView(view, 2131364324)
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        val constraintLayout = view as ConstraintLayout
        // Arguments must follow the parameter order of the FragmentSoldaRoPdpBinding constructor.
        return FragmentSoldaRoPdpBinding(constraintLayout, card, header, imageView, recyclerView, firstText, secondText)
    }

    /**
     * getResourceName throws Resources.NotFoundException if the id is not a known resource, which
     * replaces the intended message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
