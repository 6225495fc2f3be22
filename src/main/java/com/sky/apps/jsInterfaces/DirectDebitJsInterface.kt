/*
 * Lets a web page's JavaScript report the end of a direct debit account connection to native code
 * through a listener.
 */
package com.sky.apps.jsInterfaces

import android.util.Log
import android.webkit.JavascriptInterface

class DirectDebitJsInterface(
    val listener: JavaScriptInterfaceListener,
    private var closeCalled: Boolean = false
) {

    private val TAG = "DirectDebitJsInterface"

    // Only the first close call from the page is forwarded to the listener
    @JavascriptInterface
    fun close(status: String) {
        Log.d(TAG, "close: ")
        if (!closeCalled) {
            closeCalled = true
            // Only the exact string "0" counts as success, and any other status, including an
            // empty one, is reported as failure.
            if (status == "0") {
                listener.connectToAccountSuccessfully()
            } else {
                listener.connectToAccountFailed()
            }
        }

    }


    interface JavaScriptInterfaceListener {

        fun connectToAccountSuccessfully()
        fun connectToAccountFailed()
    }

}
