/*
 * Runs one of two deferred actions for a WebViewFragment; which public constructor is used decides
 * the mode that the private one stores.
 */
package com.telnorio.ewano.ui.fragments.webview

import app.ui.dialog.DateUtils

class ActionRunnable private constructor(val mode: Int, val value : String, val fragment : WebViewFragment) : Runnable {

    // dials [value] as a phone number
    constructor(value : String, fragment : WebViewFragment) : this(0, value, fragment)

    // opens [value] through the banner service
    constructor(fragment : WebViewFragment, value : String) : this(1, value, fragment)

    override fun run() {
        // Mode 0 dials; any other mode takes the banner path.
        when (mode) {
            0 -> DateUtils.dial(value, fragment.requireActivity())
            else -> with(fragment) {
                openBannerService(value, true)
            }
        }
    }
}
