/*
 * Builds a FragmentCardInfoBinding from an inflated root view by looking up each required child by
 * id in a fixed order and failing on the first one that is absent. BINDER exposes the private bind
 * as a function value, so it can be passed wherever a view-to-binding factory is expected. Two
 * lookups are checked for presence only, and two found views are wrapped in their own nested
 * bindings instead of being stored as raw views.
 */
package app.garlenex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentCardInfoBinding
import app.ui.binding.IncludedLayoutBinding
import com.telnorio.ewano.ui.view.BankCardInputLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

object CardInfoBindingFactory {

    /**
     * Function-value form of bind. Calling it with a root view either returns a complete binding
     * or throws.
     */
    val BINDER: (View) -> FragmentCardInfoBinding = {
        CardInfoBindingFactory.bind(it)
    }

    /**
     * Each lookup sits inside the previous one's null check, so lookups run strictly in order and
     * the first missing view ends the chain. At that point id still holds the missing view's id,
     * which the error message uses. On success every argument passed to the binding constructor is
     * non-null.
     */
    private fun bind(view: View): FragmentCardInfoBinding
    {
        // Holds the id of the view looked up last, reported when it is missing.
        var id = 2131362171

        val appBarLayout = ViewBindings.findChildViewById(view, id) as AppBarLayout?
        if (appBarLayout != null) {
            id = 2131362224

            val bankCardInputLayout = ViewBindings.findChildViewById(view, id) as BankCardInputLayout?
            if (bankCardInputLayout != null) {
                id = 2131362331

                // Only the presence of this ImageView is required. The view itself is not passed
                // to the binding.
                if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
                    id = 2131362398

                    // Like the ImageView above, this ConstraintLayout must exist but is not kept.
                    if ((ViewBindings.findChildViewById(view, id) as ConstraintLayout?) != null) {
                        id = 2131362595

                        val materialButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                        if (materialButton != null) {
                            id = 2131362980

                            val view6 = ViewBindings.findChildViewById<View>(view, id)
                            if (view6 != null) {
                                // This child is bound through its own binding class, and that
                                // result is stored instead of the raw view.
                                val bind = IncludedLayoutBinding.bind(view6)
                                id = 2131363268

                                val view7 = ViewBindings.findChildViewById<View>(view, id)
                                if (view7 != null) {
                                    // Same pattern as the included layout above, using
                                    // ContainerBinding.
                                    val bind2 = ContainerBinding.bind(view7)
                                    id = 2131363775

                                    val nestedScrollView = ViewBindings.findChildViewById(view, id) as NestedScrollView?
                                    if (nestedScrollView != null) {
                                        id = 2131363821

                                        val materialCardView = ViewBindings.findChildViewById(view, id) as MaterialCardView?
                                        if (materialCardView != null) {
                                            id = 2131364420

                                            val textView = ViewBindings.findChildViewById(view, id) as TextView?
                                            if (textView != null) {
                                                val coordinatorLayout = view as CoordinatorLayout
                                                return FragmentCardInfoBinding(appBarLayout, bankCardInputLayout, materialButton, bind, bind2, nestedScrollView, materialCardView, textView)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name so the message names the view.
        val resourceName = view.getResources().getResourceName(id)
        val missingId = "Missing required view with ID: " + resourceName
        // Callers see a NullPointerException when a layout lacks any required child.
        throw NullPointerException(missingId)
    }
}
