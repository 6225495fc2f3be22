/*
 * Builds a ButtonWebBinding from a root view holding a button, a header and a WebView. It fails
 * with a NullPointerException naming any missing child, or a ClassCastException when the root is
 * not a ConstraintLayout.
 */
package app.prilera.activation

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonWebBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.util.view.LoadingButton

class PrileRaWebViewBinder : (View) -> ButtonWebBinding {
    override fun invoke(view: View): ButtonWebBinding {
        val button = ViewBindings.findChildViewById<LoadingButton>(view, 2131362322)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362322))
        val header = ViewBindings.findChildViewById<View>(view, 2131362980)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362980))
        // The header is wrapped as a nested HeaderBinding, so callers reach its children through
        // that binding rather than the raw view.
        val headerBinding = HeaderBinding.bind(header)
        val webView = ViewBindings.findChildViewById<WebView>(view, 2131364428)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364428))
        // The root view must be a ConstraintLayout
        view as ConstraintLayout
        // This is reached only when all three lookups and the root cast succeed.
        return ButtonWebBinding(button, headerBinding, webView)
    }

    companion object {
        /**
         * One shared instance works because the binder holds no fields.
         */
        @JvmField
        val INSTANCE = PrileRaWebViewBinder()
    }
}
