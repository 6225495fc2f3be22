/*
 * Lets a game page in a WebView report its score: setScore logs the integer and passes it
 * unchanged to the JsInterface listener.
 */
package com.sky.apps.jsInterfaces

import android.util.Log
import android.webkit.JavascriptInterface

class GameJsInterface constructor(val listener: JsInterface) {
    private val TAG: String = GameJsInterface::class.java.simpleName

    interface JsInterface {
        fun setScore(score: Int)
    }


    @JavascriptInterface
    fun setScore(score: Int) {
        Log.i(TAG, "setScore: " + score)
        listener.setScore(score)

    }

}
