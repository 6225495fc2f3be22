/*
 * Shows caller-supplied HTML from the "arg_title" and "arg_html" arguments in a full-screen
 * dialog, after wrapping the body content in a page whose style sets an asset font, justified text
 * and medium size.
 */
package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import com.telnorio.ewano.databinding.FragmentPrileRaWebViewBinding
import app.ui.dialog.viewBinding
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.telnorio.ewano.R

class PrileRaWebViewFragment : DialogFragment(2131558571) {

    private val binder by viewBinding(FragmentPrileRaWebViewBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments become empty strings, which give an empty title and an empty styled
        // page.
        val title = arguments?.getString("arg_title") ?: ""
        val html = arguments?.getString("arg_html") ?: ""

        with(binder) {
            header.apply {
                titleText.text = title
                iconImage.setOnClickListener {
                    dismiss()
                }
            }

            btnPrimaryLoading.setClickListener {
                dismiss()
            }

            webView.settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.webViewClient = WebViewClient()
            val cssFont = """
            <html><head>
            <style type="text/css">
                @font-face {
                    font-family: MyFont;
                    src: url("file:///android_asset/iran_yekan_xfa_num_regular.ttf")
                }
                body {
                    font-family: MyFont;
                    font-size: medium;
                    text-align: justify;
                }
            </style>
            </head><body>""".trimIndent()

            // Only the inner part of the given body is wrapped into the styled page
            val fullHtml = html.substringAfter("<body").substringAfter(">").substringBefore("</body>", html).let {
                // "<body class=x>Hi</body>" yields "Hi"; "<p>Hi</p>", with no body tag, falls back
                // to the whole input because substringBefore returns html when "</body>" is
                // missing.
                cssFont + it + "</body></html>"
            }
            // The text is decoded as UTF-8, with no history URL.
            webView.loadDataWithBaseURL(null, fullHtml, "text/html", "UTF-8", null)
        }
    }
}
