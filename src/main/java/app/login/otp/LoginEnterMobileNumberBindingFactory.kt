/*
 * Builds the login mobile-number screen binding from an inflated root view, first checking that
 * eight child views exist. Each lookup runs only if the one before it succeeded. missingId is
 * updated before every lookup, so the first absent view is the one named in the thrown exception.
 * Once all are found, the root is cast to ConstraintLayout and handed to the generated bind. The
 * companion holds one shared instance for use wherever a (View) -> binding function is expected.
 */
package app.login.otp

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.databinding.FragmentLoginEnterMobileNumberBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout

class LoginEnterMobileNumberBindingFactory : (View) -> FragmentLoginEnterMobileNumberBinding {
    override fun invoke(view: View): FragmentLoginEnterMobileNumberBinding {
        // ID of the view being looked up, reported when it is missing
        var missingId = R.id.button
        // Lookups search the view's descendants by ID; e.g. if the button exists but image_arrow
        // does not, missingId already holds image_arrow when control falls through to the throw.
        val id = ViewBindings.findChildViewById<LoadingButton>(view, R.id.button)
        if (id != null) {
            missingId = R.id.image_arrow
            val id1 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_arrow)
            if (id1 != null) {
                missingId = R.id.layout
                val id2 = ViewBindings.findChildViewById<MobileInputLayout>(view, R.id.layout)
                if (id2 != null) {
                    missingId = R.id.term_checkbox
                    val id3 = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.term_checkbox)
                    if (id3 != null) {
                        missingId = R.id.term_text
                        val id4 = ViewBindings.findChildViewById<TextView>(view, R.id.term_text)
                        if (id4 != null) {
                            missingId = R.id.scrollView
                            val id5 = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView)
                            if (id5 != null) {
                                missingId = R.id.tv_back
                                val id6 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_back)
                                if (id6 != null) {
                                    missingId = R.id.tv_continue
                                    val id7 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_continue)
                                    if (id7 != null) {
                                        // The cast throws ClassCastException if the root is not a
                                        // ConstraintLayout, even when every child was found.
                                        view as ConstraintLayout
                                        // The generated bind keeps the button, layout, checkbox,
                                        // term text and scroll view; the arrow, back and continue
                                        // views are checked only for presence.
                                        return FragmentLoginEnterMobileNumberBinding.bind(view)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message gives the full resource name of
        // missingId rather than the bare integer.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    companion object {
        val binder: (View) -> FragmentLoginEnterMobileNumberBinding = LoginEnterMobileNumberBindingFactory()
    }
}
