package app.ui.dialog

import android.location.Location

/** Receives the network location fixes that [LocationTracker] requests when no other fix is had. */
interface LocationFallbackListener {
    fun onLocationChanged(location: Location)

    fun onProviderDisabled(provider: String)

    /** Called instead of a fix when neither location permission is held. */
    fun onPermissionMissing()
}
