/*
 * Shows a web page in an in-app WebView with a toolbar, taking the title and address from the
 * launching Intent's "Title" and "Action_Url" extras. onCreate inflates the binding before reading
 * the Intent, because checkIntents writes into the toolbar and the WebView. The "from_fcm_service"
 * extra, set when the messaging service builds the Intent, decides what back does: walk the page
 * history and then close, or jump to SplashActivity. ChromeClient ties page load progress to the
 * base activity's loading indicator.
 */
package com.sky.apps.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telnorio.ewano.R
import com.sky.apps.ui.splash.SplashActivity
import unnamed.BackClickListener
import unnamed.BaseActivity
import unnamed.GenericWebViewBinding

class GenericWebViewActivity : BaseActivity() {

    private val tag = GenericWebViewActivity::class.java.name


    lateinit var binding: GenericWebViewBinding
    /**
     * Stays false unless the launching Intent carried from_fcm_service=true; onBackPressed reads
     * it.
     */
    var fromFcmService: Boolean = false


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onBackPressed() {
        Log.d(tag, "onBackPressed: ")
        if (fromFcmService) {
            if (binding.webView.canGoBack())
                binding.webView.goBack()
            else
                finish()
        } else {
            // When not opened from a notification, back skips the web history entirely and
            // restarts at SplashActivity.
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(tag, "onCreate: ")
        super.onCreate(savedInstanceState)
        binding = GenericWebViewBinding.inflate(layoutInflater)
        setStatusBarColor(R.color.uiKitStatusColor)
        setContentView(binding.root)



        checkIntents()
        setupListeners()
    }


    private fun checkIntents() {
        Log.d(tag, "checkIntents: ")
        intent?.let {
            fromFcmService = it.getBooleanExtra("from_fcm_service", false)

            val bundle = intent.extras
            bundle?.let {
                // A missing extra is null, and null.toString() gives the text "null". The title
                // then reads "null", and the URL "null" fails isWebUrl, so nothing loads.
                binding.toolbar.titleText.text = bundle["Title"].toString()
                val url = bundle["Action_Url"].toString()
                initWebView(url)
            }
        }
    }

    private fun initWebView(url: String) {
        Log.d(tag, "initWebView: ")
        // Initializing the WebView
        // Then load a web URL
        binding.webView.apply {
            // Only http and https addresses are loaded; any other scheme, or a string with no
            // scheme, leaves the view blank.
            if (isWebUrl(url)) {
                loadUrl(url)
            }
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.allowContentAccess = false
            settings.setAppCacheEnabled(false)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.allowFileAccess = false
            settings.loadsImagesAutomatically = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            settings.displayZoomControls = false
            settings.builtInZoomControls = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
            }
        }

        // allows opening links inside the same webView
        binding.webView.webViewClient = WebViewClient()

        //In order to progression work
        binding.webView.webChromeClient = ChromeClient()
    }

    private fun isWebUrl(url: String): Boolean {
        // The scheme is lowercased so "HTTPS" and "https" both pass; a null scheme equals neither
        // and yields false.
        val scheme = Uri.parse(url).scheme?.lowercase()
        return scheme == "http" || scheme == "https"
    }

    private fun setupListeners() {
        Log.d(tag, "setupListeners: ")
        //back button
        binding.toolbar.backButton.setOnClickListener(
            BackClickListener(
                this@GenericWebViewActivity
            )
        )
    }

    inner class ChromeClient : WebChromeClient() {

        /**
         * progress runs from 0 to 100; every value below 100 shows the loading indicator again and
         * only the final 100 hides it.
         */
        override fun onProgressChanged(view: WebView, progress: Int) {
            super.onProgressChanged(view, progress)
            Log.d(tag, "onProgressChanged: ")
            //In order to progression work
            if (progress == 100) {
                hideProgressLoading()
            } else {
                showProgressLoading()
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            Log.d(tag, "onReceivedTitle: ")
        }

    }


}
