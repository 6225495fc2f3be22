/*
 * Runs one of three actions on a CreditWebViewFragment, chosen by kind: 0 handles a back press, 1
 * returns the fragment's arguments, and any other value returns the fragment itself. The back
 * press steps back through the WebView history first. It leaves the screen only when no history is
 * left or a step throws.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import utils.LocationUpdates

class CreditWebViewAction(private val fragment: CreditWebViewFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.apply {
                // Grab the history ("back stack") from the WebView
                val webBackForwardList = binding.webView.copyBackForwardList()

                // Walk the WebView's current stack, reading the first entry's URL each time
                for (i in 0 until webBackForwardList.size) {
                    val currentItem = binding.webView.copyBackForwardList().getItemAtIndex(0)
                    val title = currentItem.url
                }

                try {
                    // While history remains, the page steps back and location updates stop; with
                    // no history left, the WebView is destroyed before leaving.
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()

                        LocationUpdates.locationManager?.let {
                            try {
                                val locationListener = LocationUpdates.listener!!
                                it.removeUpdates(locationListener)
                                // The manager is cleared only after removeUpdates succeeds, so a
                                // null listener (the !! throws) leaves it set.
                                LocationUpdates.locationManager = null
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    } else {
                        binding.webView.destroy()
                        navigateBack()
                    }
                } catch (e: Exception) {

                    navigateBack()
                }
            }
            Unit
        }

        1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

        else -> fragment
    }
}
