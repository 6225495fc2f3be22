/*
 * Builds the fragment's view binding from an inflated root after checking that both required
 * children exist. A missing child fails with a NullPointerException naming its resource. The
 * shared BINDER instance is what callers pass around as a View-to-binding function.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentCreditWebviewBinding

class CreditWebViewBinder : Function1<View, FragmentCreditWebviewBinding> {
    override fun invoke(view: View): FragmentCreditWebviewBinding {
        val uiNotFound = ViewBindings.findChildViewById<View>(view, R.id.uiNotFound)
        if (uiNotFound == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.uiNotFound)}")
        }
        val binduiNotFound = ContainerBinding.bind(uiNotFound)

        val webView = ViewBindings.findChildViewById(view, R.id.webView) as WebView?
        if (webView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webView)}")
        }

        // The root of this layout must be a ConstraintLayout
        val rootView = view as ConstraintLayout

        // The checks above only fail fast; the returned binding comes from the generated bind
        // call.
        return FragmentCreditWebviewBinding.bind(view)
    }

    companion object {
        val BINDER: Function1<View, FragmentCreditWebviewBinding> = CreditWebViewBinder()
    }
}
