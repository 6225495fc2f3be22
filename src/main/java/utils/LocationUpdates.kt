package utils

import android.location.LocationListener
import android.location.LocationManager
import app.ui.dialog.RecyclerViewUtils

/**
 * The location manager and listener of the running network-location request
 * (LocationTracker.requestNetworkLocation keeps them in RecyclerViewUtils), under the names the
 * credit web view reads and clears.
 */
object LocationUpdates {
    var locationManager: LocationManager?
        get() = RecyclerViewUtils.locationManager
        set(value) { RecyclerViewUtils.locationManager = value }

    var listener: LocationListener?
        get() = RecyclerViewUtils.locationListener
        set(value) { RecyclerViewUtils.locationListener = value }
}
