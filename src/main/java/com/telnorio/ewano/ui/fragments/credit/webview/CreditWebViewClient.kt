/*
 * Steers a WebView for a credit screen. It tracks page loading and redirects through two boolean
 * references shared with its creator, hides the loading overlay on errors, and intercepts every
 * navigation. Links carrying browser, mailto, tel or sms markers go to outside apps, and any other
 * URL is loaded by the client itself. After each finished page it starts the emit coroutine when
 * the screen's timer argument is zero.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.openUrlInBrowser as openInBrowser
import app.helpers.makeGone
import com.telnorio.ewano.R
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CreditWebViewClient(
    private val fragment: CreditWebViewFragment,
    private val isPageLoading: Ref.BooleanRef,
    private val isRedirecting: Ref.BooleanRef,
) : WebViewClient() {

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) = with(fragment) {


        super.onPageFinished(view, url).run {
            if (args.timerValue == 0L) {
                viewLifecycleOwner.lifecycleScope.launch {
                    CreditWebViewEmitCoroutine(fragment = fragment)
                }
                // Flag trace: a finish while isRedirecting is true leaves isPageLoading false and
                // only clears isRedirecting. The next finish then sets isPageLoading to true, so a
                // redirect needs two finishes before the page counts as loaded.
                if (!isRedirecting.element) isPageLoading.element = true
                if (!isPageLoading.element || isRedirecting.element)
                    isRedirecting.element = false
            }
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) = with(fragment){
        super.onPageStarted(view, url, favicon).run {
            // Cleared at every page start so a later URL intercept can tell that the previous page
            // had not finished.
            isPageLoading.element = false
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        with(fragment) {
            binding.loadingLayout.root.makeGone()
        }
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        url: String?
    ): Boolean = with(fragment) {

        if (url?.lowercase(Locale.getDefault())?.contains("browser://") == true) {
            with(url) {
                val urlReplace = substring(indexOf("browser://", ignoreCase = true) + 10)
                return if (!urlReplace.contains("http://") && !urlReplace.contains("https://")) {
                    openInBrowser("https://$urlReplace", requireActivity())
                    true
                } else {
                    openInBrowser(urlReplace, requireActivity())
                    true
                }
            }
        } else if (url?.lowercase(Locale.getDefault())?.contains("mailto:") == true) {
            // Returning true in both outcomes keeps the WebView from loading the mailto link
            // itself. After a successful launch the current page is reloaded.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            return try {
                startActivity(intent)
                webView!!.reload()
                true
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enterMailAndAppToSend),
                    Toast.LENGTH_SHORT
                ).show()
                true
            }
        } else if (url?.lowercase(Locale.getDefault())?.contains("tel:") == true) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            // Like the mailto branch, ActivityNotFoundException is caught here.
            return try {
                startActivity(intent)
                webView!!.reload()
                true
            } catch (e: ActivityNotFoundException) {
                // No message is shown when no dialer is found, unlike the mailto branch.
                true
            }
        } else if (url?.lowercase(Locale.getDefault())?.contains("sms:") == true) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            return try {
                startActivity(intent)
                webView!!.reload()
                true
            } catch (e: ActivityNotFoundException) {
                true
            }
        } else {

            // A URL intercepted before the current page finished counts as a redirect. The client
            // then loads it itself and returns true.
            if (!isPageLoading.element) isRedirecting.element = true
            isPageLoading.element = false
            webView!!.loadUrl(url!!)
            return true
        }
    }
}
