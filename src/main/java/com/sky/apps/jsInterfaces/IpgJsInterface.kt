/*
 * Reports a payment page's outcome once. The first close call maps code 0 to success and any other
 * code to failure; later calls are ignored because closeCalled stays true.
 */
package com.sky.apps.jsInterfaces

import android.util.Log
import android.webkit.JavascriptInterface

class IpgJsInterface(
    val listener: IpgJsInterfaceListener,
    private var closeCalled: Boolean = false

) {
    private val TAG = IpgJsInterface::class.java.name

    interface IpgJsInterfaceListener {
        fun result(isSuccess: Boolean)
    }

    @JavascriptInterface
    fun close(code: Int) {
        if (!closeCalled) {
            closeCalled = true
            Log.i(TAG, "payment callback: $code")
            listener.result(code == 0)
        }
    }

}
