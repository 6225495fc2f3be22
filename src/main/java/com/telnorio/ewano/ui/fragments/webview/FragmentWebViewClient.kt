package com.telnorio.ewano.ui.fragments.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.webview.LogsModel
import app.helpers.makeGone
import kotlinx.coroutines.launch
import app.ui.dialog.DateUtils
import kotlin.jvm.internal.Ref

class FragmentWebViewClient(fragment: WebViewFragment,
                            pageLoading: Ref.BooleanRef,
                            redirecting: Ref.BooleanRef) : android.webkit.WebViewClient() {
    val pageLoading = pageLoading
    val redirecting = redirecting
    val fragment = fragment
    override fun onPageFinished(view: android.webkit.WebView, url: String) {
        fragment.logs.add(LogsModel(fragment.getString(R.string.onPageFinished), "onPageFinished: url : $url"))

        if (fragment.navArgs.timerValue == 0L) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewModel.loading.emit(false)
            }
            // After a plain load redirecting is false, so pageLoading becomes true; after a hop
            // marked in shouldOverrideUrlLoading, pageLoading stays false and redirecting is
            // reset, so the next finish counts as complete.
            if (!redirecting.element)
                pageLoading.element = true
            if (!pageLoading.element || redirecting.element)
                redirecting.element = false

        }
    }

    override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
        fragment.logs.add(LogsModel(fragment.getString(R.string.onPageFinished), "onPageStarted: "))
        // Each new load clears pageLoading, so an override before the next finish is marked as a
        // redirect.
        pageLoading.element = false
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.binding.footerBinding.root.makeGone()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        fragment.logs.add(LogsModel(fragment.getString(R.string.onPageFinished), "shouldOverrideUrlLoading: url : $url "))
        // Matching is by case-insensitive containment, so the scheme can sit anywhere in the URL.
        if (url?.lowercase()?.contains("browser://") == true) {
            var link = url.substring(url.indexOf("browser://", ignoreCase = true) + "browser://".length)
            if (link.startsWith("http://") || link.startsWith("https://")) {
            } else {
                link = "https://$link"
            }
            DateUtils.openUrl(link, fragment.requireActivity())
            // Returning true keeps the WebView from loading the original URL.
            return true
        } else if (url?.lowercase()?.contains("mailto:") == true) {
            val intent = Intent(
                Intent.ACTION_SENDTO, url.toUri()
            )
            try {
                // The reload runs only if startActivity did not throw.
                fragment.startActivity(intent)
                view!!.reload()
            } catch (ex: ActivityNotFoundException) {
                // if no application can handle email display error message

                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.no_email_clients), Toast.LENGTH_SHORT).show()
            }
            return true
        } else if (url?.lowercase()?.contains("tel:") == true) {
            // As with mailto, a missing dialer or messaging app is caught here.
            try {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                fragment.startActivity(Intent(Intent.ACTION_DIAL, url.toUri()))
                view!!.reload()
            } catch (ex: ActivityNotFoundException) {
                // no application can handle the link, stay on the page
            }
            return true
        } else if (url?.lowercase()?.contains("sms:") == true) {
            try {
                fragment.startActivity(Intent(Intent.ACTION_SENDTO, url.toUri()))
                view!!.reload()
            } catch (ex: ActivityNotFoundException) {
                // no application can handle the link, stay on the page
            }
            return true
        }
        // If the previous page had not finished, this load is marked as a redirect; pageLoading is
        // then cleared until onPageFinished.
        if (!pageLoading.element) redirecting.element = true
        pageLoading.element = false
        view!!.loadUrl(url!!)
        return true
    }


}
