/*
 * Binds a fragment's root view to FragmentWebViewBinding after checking that the header, container
 * overlay, continue button and web view exist, in that order. The first absent child stops the
 * checks, and its resource name is reported in a NullPointerException. The shared bindInstance
 * lets callers reuse one binder.
 */
package app.lorberel

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.util.view.LoadingButton
import app.ui.binding.ContainerBinding
import app.ui.binding.HeaderBinding
import com.telnorio.ewano.databinding.FragmentWebViewBinding

class LorbeRelViewBinder : (View) -> FragmentWebViewBinding {

    override fun invoke(view: View): FragmentWebViewBinding {
        // Id reported when a required child view is missing
        var missingId = 2131362980
        // missingId already holds the header id, so a missing header goes straight to the throw.
        val headerView: View? = ViewBindings.findChildViewById(view, 2131362980)
        if (headerView != null) {
            val header = HeaderBinding.bind(headerView)
            val containerOverLayoutView: View? = ViewBindings.findChildViewById(view, 2131363264)
            if (containerOverLayoutView != null) {
                val containerOverLayout = ContainerBinding.bind(containerOverLayoutView)
                // The as-cast to LoadingButton? throws ClassCastException if the view is found but
                // has another type.
                val btnContinueView = ViewBindings.findChildViewById(view, 2131363267) as LoadingButton?
                if (btnContinueView != null) {
                    val webView = ViewBindings.findChildViewById(view, 2131364428) as WebView?
                    if (webView != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException
                        // before binding.
                        view as LinearLayout
                        return FragmentWebViewBinding.bind(view)
                    }
                    missingId = 2131364428
                } else {
                    missingId = 2131363267
                }
            } else {
                missingId = 2131363264
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {

        val bindInstance = LorbeRelViewBinder()
    }
}
