/*
 * Maps location permission results and location events onto the fragment, logging each step to
 * fragment.logs. Denied, revoked and missing permission and a disabled provider all send a null
 * location through updateLocation, and a received fix is cached in lastLocation before it is
 * passed on.
 */
package com.telnorio.ewano.ui.fragments.webview

import android.location.Location
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.webview.LogsModel
import app.ui.dialog.LocationFallbackListener
import app.ui.dialog.LocationPermissionCallback
import app.ui.dialog.LocationTracker

/**
 * Receives location permission results and location updates from [LocationTracker]
 */
class LocationPermissionListener(val fragment: WebViewFragment) : LocationPermissionCallback, LocationFallbackListener {

    override fun onPermissionRevoked() {
        fragment.logs.add(LogsModel(fragment.getString(R.string.error), "onLocationPermissionDenied: "))
        fragment.updateLocation(null)
    }

    override fun onPermissionGranted() {
        fragment.logs.add(LogsModel(fragment.getString(R.string.error), "onGranted: "))
        fragment.logs.add(LogsModel(fragment.getString(R.string.error), "getLocation:"))
        if (LocationTracker.isGpsEnabled(fragment.requireActivity())) {
           // A fresh listener bound to the same fragment is handed to the tracker, so its results
           // reach this fragment too.
           LocationTracker.requestNetworkLocation(fragment.requireActivity(),LocationPermissionListener(fragment))

        } else {
            // With GPS off, isRetained allows a single prompt for location settings under
            // locationRequestCode; it is cleared right away, so a later grant with GPS still off
            // ends in a null location.
            if (fragment.isRetained) {
                LocationTracker.requestLocationSettings(fragment.requireActivity(), fragment.locationRequestCode)
                fragment.isRetained = false
            } else {
                fragment.updateLocation(null)
            }
        }
    }

    override fun onPermissionDenied() {
        fragment.logs.add(LogsModel(fragment.getString(R.string.error), "onDenied: "))
        fragment.updateLocation(null)
    }

    override fun onLocationChanged(location: Location) {
        fragment.logs.add(LogsModel(fragment.getString(R.string.error), "onLocationChanged: "))
        // Cached so WebViewFragmentRunnable can reuse it without a new request.
        fragment.lastLocation = location
        fragment.updateLocation(location)
    }

    override fun onProviderDisabled(provider: String) {
        fragment.logs.add(LogsModel(fragment.getString(R.string.error), "onProviderDisabled: "))
        fragment.updateLocation(null)
    }

    override fun onPermissionMissing() {
        fragment.logs.add(LogsModel(fragment.getString(R.string.error), "onPermissionMissing: "))
        fragment.updateLocation(null)
    }

}
