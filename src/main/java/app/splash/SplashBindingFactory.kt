/*
 * Checks that a splash layout root contains its required child views, and fails with the resource
 * name of the first missing view.
 */
package app.splash

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.EmptyAction
import com.telnorio.ewano.R
import androidx.viewbinding.ViewBindings

internal object SplashBindingFactory : (View) -> EmptyAction {
    override fun invoke(p1: View): EmptyAction {
        // id is advanced before each lookup, so on failure it still names the view that was not
        // found, for example droid2 when droid exists but droid2 does not.
        var id = R.id.droid
        if (ViewBindings.findChildViewById<ImageView>(p1, id) != null) {
            id = R.id.droid2
            if (ViewBindings.findChildViewById<ImageView>(p1, id) != null) {
                id = R.id.animation
                if (ViewBindings.findChildViewById<LottieAnimationView>(p1, id) != null) {
                    id = R.id.text
                    if (ViewBindings.findChildViewById<TextView>(p1, id) != null) {
                        // the root view must be a ConstraintLayout
                        p1 as ConstraintLayout
                        return EmptyAction(0)
                    }
                }
            }
        }
        val missingId = p1.resources.getResourceName(id)
        // Reached only when one of the four lookups returns null.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
