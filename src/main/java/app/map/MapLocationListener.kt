/*
 * Receives permission and location events for the map fragment, sharing its googleMap,
 * lastLocation and firstLoad fields. Permission changes switch the map's my-location layer, which
 * needs googleMap to be assigned already, and location updates keep lastLocation current for the
 * jump-to-location action.
 */
package app.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import app.ui.dialog.LocationFallbackListener
import app.ui.dialog.LocationPermissionCallback
import com.telnorio.ewano.ui.fragments.map.MapFragment
import java.util.Objects
import androidx.core.content.ContextCompat

class MapLocationListener(
    val fragment: MapFragment
) : LocationPermissionCallback, LocationFallbackListener {
    override fun onPermissionGranted() {
        fragment.TAG
        fragment.checkLocationEnabled()

        // Either permission is enough; the layer is only switched on when one is held, because the
        // Maps SDK throws a SecurityException otherwise.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fragment.googleMap.isMyLocationEnabled = true
        }
    }

    override fun onPermissionDenied() {
        fragment.TAG
    }

    override fun onPermissionRevoked() {
        fragment.TAG
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fragment.googleMap.isMyLocationEnabled = false
        }
    }

    override fun onLocationChanged(location: Location) {
        Objects.toString(location)
        fragment.lastLocation = location
        // Only the first fix moves the camera: fix one centers the map, while fix two only updates
        // lastLocation, so a later pan by the user is kept.
        if (fragment.firstLoad) {
            fragment.moveCamera(location.latitude, location.longitude)
            fragment.firstLoad = false
        }
    }

    override fun onProviderDisabled(provider: String) {
        fragment.TAG
    }

    override fun onPermissionMissing() {
        fragment.TAG
    }
}
