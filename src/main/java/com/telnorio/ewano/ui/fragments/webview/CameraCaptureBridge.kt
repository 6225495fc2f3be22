/*
 * Lets page JavaScript open the camera through the fragment's file chooser launcher.
 */
package com.telnorio.ewano.ui.fragments.webview

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.JavascriptInterface

class CameraCaptureBridge(val fragment: WebViewFragment) {
    @JavascriptInterface
    fun triggerCameraCapture() {
        // Bridge calls arrive on a background thread, so the launch is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            fragment.fileChooserLauncher.launch(intent)
        }
    }
}
