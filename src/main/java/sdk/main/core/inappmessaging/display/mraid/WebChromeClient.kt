/*
 * Sends WebView console messages to the default WebChromeClient handling when no MraidListener was
 * given; with a listener, it returns true to mark each message as handled.
 */
package sdk.main.core.inappmessaging.display.mraid

import G9.MraidListener
import android.webkit.ConsoleMessage

class WebChromeClient(private val mraidListener: MraidListener?) : android.webkit.WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        if (mraidListener == null || consoleMessage == null) {
            return super.onConsoleMessage(consoleMessage)
        }
        consoleMessage.message()
        consoleMessage.lineNumber()
        consoleMessage.sourceId()
        return true
    }
}
