/*
 * Binds the inflated ID serial help layout to an IdSerialHelpBinding. Each required child view is
 * first looked up by ID, and a missing one fails fast with a NullPointerException. The nested
 * header is bound through HeaderBinding. The root must be a ConstraintLayout, and the final
 * binding is then delegated to IdSerialHelpBinding.bind.
 */
package app.prilera.activation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HeaderBinding
import com.telnorio.ewano.databinding.IdSerialHelpBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.util.view.LoadingButton

class IdSerialHelpBinder : (View) -> IdSerialHelpBinding {
    override fun invoke(view: View): IdSerialHelpBinding {
        // findChildViewById returns null when no direct or nested child has the ID.
        // getResourceName turns the numeric ID into its resource name, so the error names the view
        // the layout lacks.
        val button = ViewBindings.findChildViewById<LoadingButton>(view, 2131362322)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362322))
        val header = ViewBindings.findChildViewById<View>(view, 2131362980)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362980))
        // Binding the header here means a header missing its own children also fails during this
        // call.
        val headerBinding = HeaderBinding.bind(header)
        val helpImage = ViewBindings.findChildViewById<ImageView>(view, 2131363065)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363065))
        val helpSampleImage = ViewBindings.findChildViewById<ImageView>(view, 2131363066)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363066))
        val helpTitle = ViewBindings.findChildViewById<TextView>(view, 2131364266)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364266))
        val helpDescription = ViewBindings.findChildViewById<TextView>(view, 2131364267)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364267))
        // The root view must be a ConstraintLayout
        view as ConstraintLayout
        // The cast above throws ClassCastException for any other root type, so bind is reached
        // only after every check has passed.
        return IdSerialHelpBinding.bind(view)
    }

    companion object {
        @JvmField
        val INSTANCE = IdSerialHelpBinder()
    }
}
