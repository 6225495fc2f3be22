/*
 * Forwards location updates and provider-disabled events to a LocationFallbackListener; after
 * passing on each location it unregisters RecyclerViewUtils.locationListener, when set, from
 * RecyclerViewUtils.locationManager.
 */
package app.ui.dialog

import android.location.Location
import android.location.LocationListener

class NetworkLocationListener(private val delegate: LocationFallbackListener) : LocationListener {

    override fun onLocationChanged(location: Location) {
        delegate.onLocationChanged(location)
        val listener = RecyclerViewUtils.locationListener
        if(listener != null){
            RecyclerViewUtils.locationManager?.removeUpdates(listener)
        }
    }

    override fun onProviderDisabled(provider: String) {
        delegate.onProviderDisabled(provider)
    }

}
