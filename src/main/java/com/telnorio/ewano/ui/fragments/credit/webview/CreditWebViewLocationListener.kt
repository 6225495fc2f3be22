/*
 * Receives permission and location callbacks for the fragment. Each callback sends a location or
 * null, asks LocationTracker for one, or opens the location settings. Denial, revocation, a
 * missing permission or a disabled provider all send null. A new fix is cached in lastLocation
 * before it is sent.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.location.Location
import app.ui.dialog.LocationFallbackListener
import app.ui.dialog.LocationTracker
import app.ui.dialog.LocationPermissionCallback

class CreditWebViewLocationListener(private val fragment: CreditWebViewFragment) : LocationPermissionCallback, LocationFallbackListener {
    override fun onPermissionGranted() {
        // With GPS on, a fresh listener is registered. Otherwise the settings open at most once,
        // since the flag is cleared, and later calls send null.
        if (LocationTracker.isGpsEnabled(fragment.requireActivity())) LocationTracker.requestNetworkLocation(fragment.requireActivity(), CreditWebViewLocationListener(fragment))
        else if (fragment.shouldOpenLocationSettings) {
            LocationTracker.openLocationSettings(fragment.requireActivity(), fragment.locationSettingsLauncher)
            fragment.shouldOpenLocationSettings = false
        } else fragment.sendLocation(null)

    }

    override fun onPermissionRevoked() {
        fragment.sendLocation(null)
    }

    override fun onLocationChanged(location: Location) {
        fragment.lastLocation = location
        fragment.sendLocation(location)
    }

    override fun onProviderDisabled(provider: String) {

        fragment.sendLocation(null)
    }

    override fun onPermissionMissing() {
        fragment.sendLocation(null)
    }

    override fun onPermissionDenied() {

        fragment.sendLocation(null)
    }

}
