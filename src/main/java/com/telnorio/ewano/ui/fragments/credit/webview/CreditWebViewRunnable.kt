/*
 * Runs one of three fragment tasks, chosen by kind. Kind 0 supplies a location, kind 2 emits false
 * to the loading state and delivers a waiting payment result, and 1 or any other value navigates
 * back.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CreditWebViewRunnable(private val fragment: CreditWebViewFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { val b = fragment
                with(b) {
                    val activity = requireActivity()
                    // Below Android M permissions are granted at install time
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // With either permission granted, a cached fix is sent at once. With no
                        // cached fix, or without permission, the work is left to requestLocation.
                        val currentLocation = lastLocation
                        if (currentLocation != null) sendLocation(currentLocation)
                        else requestLocation()
                    } else {
                        requestLocation()
                    }
                }
            }
            1 -> fragment.navigateBack()
            2 -> { val b = fragment
                with(b) {
                    // The loading-state emit runs in the view lifecycle scope, so it is cancelled
                    // if the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch { CreditWebViewLoadingCoroutine(this@with).load() }
                    if (viewModel.ipgCallBack != null && hasPendingPaymentResult) {
                        onPaymentResult(viewModel.ipgCallBack?.usedBalances, viewModel.ipgCallBack?.paymentStatus ?: false)

                        // Clearing the flag delivers each stored callback only once; a null
                        // paymentStatus counts as failure.
                        hasPendingPaymentResult = false

                    }
                } }
            else -> fragment.navigateBack()
        }
    }
}
