package lorberel

import android.webkit.WebViewClient

/** The web view client of the rules and contract screen (LorbeRelAndContractFragment). */
class LorbeRelAndContractWebClient : WebViewClient()
