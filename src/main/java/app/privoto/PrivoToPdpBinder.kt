/*
 * Binds an already inflated root view into a MaterialButtonListBinding and is used as a plain
 * function from View. It requires the action button, the included header (bound through
 * HeaderBinding), the included list and a RecyclerView. Any one that is missing throws
 * NullPointerException with its resource name. The root must also be a ConstraintLayout, or the
 * cast throws.
 */
package app.privoto

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.MaterialButtonListBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton

internal object PrivoToPdpBinder : (View) -> MaterialButtonListBinding {

    override fun invoke(rootView: View): MaterialButtonListBinding {
        val appCompatButton: MaterialButton = with(rootView) { 
            ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.actionButton) ?: missing(rootView, R.id.actionButton)
        }
        val appCompatTextView: HeaderBinding = with(rootView) { 
            val view = ViewBindings.findChildViewById<View>(rootView, R.id.header)
            if (view != null) HeaderBinding.bind(view) else missing(rootView, R.id.header)
        }
        // The included list layout is bound only to verify it is present.
        with(rootView) { 
            val view2 = ViewBindings.findChildViewById<View>(rootView, R.id.list)
            if (view2 != null) ContainerBinding.bind(view2) else missing(rootView, R.id.list)
        }
        val recyclerView: RecyclerView = with(rootView) { 
            // The RecyclerView is found under the id progressBar, and this is the view the binding
            // receives.
            ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.progressBar) ?: missing(rootView, R.id.progressBar)
        }
        val constraintLayout = rootView as ConstraintLayout
        return MaterialButtonListBinding(
            appCompatButton,
            appCompatTextView,
            recyclerView
        )
    }

    private fun missing(rootView: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
