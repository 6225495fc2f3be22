/*
 * Forwards calls from a WebView page to PawJsInterfaceListener. getRefreshToken, getToken and
 * orderPayment log the call and pass their arguments in the same positions. isEwano answers true
 * unconditionally, so the page can tell it runs inside this app.
 */
package com.sky.apps.jsInterfaces

import android.util.Log
import android.webkit.JavascriptInterface

class PawJsInterface(val listener:PawJsInterfaceListener) {

    private val TAG = "PawJsInterface"

    interface PawJsInterfaceListener{
        fun getRefreshToken(refreshToken :String, token: String)
        fun getToken(clientId :String, clientSecret:String, scope:String)
        fun orderPayment(redirectUrl: String, orderId: String?)

    }

    @JavascriptInterface
    fun getRefreshToken(token :String, refreshToken: String){
        Log.d(TAG, "getRefreshToken: ")
        listener.getRefreshToken(token, refreshToken)
    }

    @JavascriptInterface
    fun getToken(clientId :String, clientSecret:String, scope:String){
        Log.d(TAG, "getToken: ")
        listener.getToken(clientId, clientSecret, scope)
    }

    @JavascriptInterface
    fun orderPayment(token: String, paymentId: String){
        Log.d(TAG, "orderPayment: ")
        listener.orderPayment(token, paymentId)
    }

    /**
     * Returns true on every call, regardless of any state; the page receives it as a JavaScript
     * boolean.
     */
    @JavascriptInterface
    fun isEwano(): Boolean{
        return true
    }

}
