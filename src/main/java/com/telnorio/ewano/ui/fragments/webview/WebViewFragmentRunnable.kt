/*
 * Runs one fragment action picked by case: 0 and 2 navigate back, 1 handles the web app becoming
 * ready, and any other value supplies a location. The ready path relies on isViewActive, set by
 * WebViewFragmentCallback from a non-null result, and clears isLoadingEnabled after sending the
 * payment result.
 */
package com.telnorio.ewano.ui.fragments.webview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.webview.LogsModel
import kotlinx.coroutines.launch

class WebViewFragmentRunnable(val fro : WebViewFragment , val case : Int) : Runnable {
    override fun run() {
        when(case){
            0 ->{
                fro.navigateBack()
            }

            1 ->{
                // While isViewActive is false, the loader is not hidden and no payment result is
                // sent.
                if (fro.isViewActive){
                    fro.viewLifecycleOwner.lifecycleScope.launch {
                        fro.viewModel.loading.emit(false)
                    }

                    if (fro.navArgs.ipgCallBack != null ) {
                        fro.logs.add(LogsModel(fro.getString(R.string.error), "onWebAppReady: if has payment "))
                        if (fro.isLoadingEnabled) {
                            // A missing paymentStatus is reported as false.
                            fro.notifyPaymentResult(fro.navArgs.ipgCallBack?.paymentStatus?: false)
                            fro.isLoadingEnabled = false
                        }
                    }
                }
            }

            2 ->
                fro.navigateBack()

            else ->{
                with(fro) {
                    val activity = requireActivity()
                    // On API 23 and up, lacking both fine and coarse permission leads to
                    // requestDeviceLocation; otherwise the cached lastLocation is sent, or
                    // requested when none is cached.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        requestDeviceLocation()
                    } else {
                        lastLocation?.let {
                            updateLocation(it)
                        } ?: requestDeviceLocation()
                    }

                }
            }

        }

    }
}
