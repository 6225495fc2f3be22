/*
 * Hands each web view download with a non-empty URL to downloadFile, together with the hosting
 * activity; null or empty URLs are ignored.
 */
package com.telnorio.ewano.ui.fragments.webview

import android.webkit.DownloadListener
import util.downloadFile

class WebViewDownloadListener(
    private val fragment: WebViewFragment,
) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) return
        downloadFile(url, fragment.requireActivity())
    }
}
