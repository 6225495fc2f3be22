/*
 * Applies one ResponseState to the rules-and-contract fragment. Success renders its String data in
 * the WebView, Error shows the exception and leaves the screen, and Loading turns on the loading
 * indicator. Any other state is ignored.
 */
package app.lorberel

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractFragment

class LorbeRelResponseHandler(private val state: ResponseState<*>, private val fragment: PrileRaRulesAndContractFragment)
{
    fun handle() {
        if ((state is ResponseState.Success<*>)) {
            state.data as String?

            fragment.run {
                setLoading(false)
                // The block yields the data cast to String?, and loading is cleared first, so it
                // also stops when the data is null or empty and nothing is rendered.
                state.data as String?
            }
                .takeUnless(String?::isNullOrEmpty)
                ?.run {
                    // Keeps the first matched body element, tags included, or the whole text if
                    // none matches. DOT_MATCHES_ALL lets the lazy match span line breaks.
                    val cleanedBody = Regex("<body[^>]*>(.*?)</body>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                        .find(this)?.value ?: this

                    "<html><head><style type=\"text/css\">@font-face{font-family: MyFont;src: url(\"file:///android_asset/iran_yekan_xfa_num_regular.ttf\")}body{font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>" + cleanedBody + "</body></html>"

                } ?.let { html ->
                    fragment.binding.webView.also {
                        it.settings.javaScriptEnabled = true
                        // The HTML string is loaded directly as UTF-8, with no base URL and no
                        // history URL.
                        it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                    }
                }

        } else if ((state is ResponseState.Error<*>)) {
            fragment.run {
                setLoading(false)
                showLocalException(state.localException)
                // Leaves the screen after the error is shown.
                navigateBack()
            }

        } else if (state == ResponseState.Loading) {
            fragment.setLoading(true)
        }
    }
}
