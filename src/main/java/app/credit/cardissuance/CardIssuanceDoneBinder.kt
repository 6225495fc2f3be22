/*
 * Turns an inflated root view into its FragmentCardIssuanceDoneBinding, but first confirms that
 * eleven required child views exist under it. The lookups run in a fixed nested order, and the
 * first absent ID ends the chain with a NullPointerException naming that resource, so later IDs
 * are never checked. Only when every lookup succeeds and the root casts to ConstraintLayout is the
 * binding built, by handing the same root to FragmentCardIssuanceDoneBinding.bind. The object is
 * itself a function type, so it can be passed wherever a (View) -> binding factory is expected.
 */
package app.credit.cardissuance

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.telnorio.ewano.databinding.FragmentCardIssuanceDoneBinding
import com.telnorio.ewano.util.view.LoadingButton
import androidx.viewbinding.ViewBindings

object CardIssuanceDoneBinder : (View) -> FragmentCardIssuanceDoneBinding {
    override fun invoke(view: View): FragmentCardIssuanceDoneBinding {
        // Each lookup casts to the expected widget type, so a view found under the right ID but of
        // another class fails with ClassCastException instead of being skipped.
        val id = ViewBindings.findChildViewById(view, 2131362400) as TextView?
        if (id != null) {
            val id2 = ViewBindings.findChildViewById(view, 2131362411) as ImageView?
            if (id2 != null) {
                val id3 = ViewBindings.findChildViewById(view, 2131362883) as ImageView?
                if (id3 != null) {
                    val id4 = ViewBindings.findChildViewById(view, 2131362972) as Guideline?
                    if (id4 != null) {
                        val id5 = ViewBindings.findChildViewById(view, 2131363027) as ImageView?
                        if (id5 != null) {
                            val id6 = ViewBindings.findChildViewById(view, 2131363090) as ConstraintLayout?
                            if (id6 != null) {
                                val id7 = ViewBindings.findChildViewById(view, 2131363267) as LoadingButton?
                                if (id7 != null) {
                                    val id8 = ViewBindings.findChildViewById(view, 2131363696) as LinearLayout?
                                    if (id8 != null) {
                                        val id9 = ViewBindings.findChildViewById(view, 2131363697) as TextView?
                                        if (id9 != null) {
                                            val id10 = ViewBindings.findChildViewById(view, 2131363965) as TextView?
                                            if (id10 != null) {
                                                val id11 = ViewBindings.findChildViewById(view, 2131364112) as TextView?
                                                if (id11 != null) {
                                                    // The root itself must be a ConstraintLayout; any
                                                    // other root type throws ClassCastException here,
                                                    // before bind is reached.
                                                    val binding = view as ConstraintLayout
                                                    // The child views found above serve only as presence
                                                    // checks; the binding object is created from the
                                                    // root view alone.
                                                    return FragmentCardIssuanceDoneBinding.bind(view)
                                                }
                                                throw NullPointerException("Missing required view with ID: " + (
                                                    view.resources.getResourceName(2131364112)
                                                ))
                                            }
                                            throw NullPointerException("Missing required view with ID: " + (
                                                view.resources.getResourceName(2131363965)
                                            ))
                                        }
                                        throw NullPointerException("Missing required view with ID: " + (
                                            view.resources.getResourceName(2131363697)
                                        ))
                                    }
                                    throw NullPointerException("Missing required view with ID: " + (
                                        view.resources.getResourceName(2131363696)
                                    ))
                                }
                                throw NullPointerException("Missing required view with ID: " + (
                                    view.resources.getResourceName(2131363267)
                                ))
                            }
                            throw NullPointerException("Missing required view with ID: " + (
                                view.resources.getResourceName(2131363090)
                            ))
                        }
                        throw NullPointerException("Missing required view with ID: " + (
                            view.resources.getResourceName(2131363027)
                        ))
                    }
                    throw NullPointerException("Missing required view with ID: " + (
                        view.resources.getResourceName(2131362972)
                    ))
                }
                throw NullPointerException("Missing required view with ID: " + (
                    view.resources.getResourceName(2131362883)
                ))
            }
            // Checks run outward from the first lookup, so if both 2131362411 and 2131364112 are
            // absent, only 2131362411 is reported here.
            throw NullPointerException("Missing required view with ID: " + (
                view.resources.getResourceName(2131362411)
            ))
        }
        // getResourceName is called only after a lookup fails, and it needs the ID to exist in the
        // app's resources to produce this message.
        throw NullPointerException("Missing required view with ID: " + (
            view.resources.getResourceName(2131362400)
        ))
    }
}
