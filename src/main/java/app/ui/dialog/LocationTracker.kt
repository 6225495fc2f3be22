package app.ui.dialog

import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import androidx.core.content.ContextCompat

/**
 * Wrapper singleton object which manages the location services.
 */
object LocationTracker {

    /**
     * Requests location using wifi or carrier network instead of gps.
     *
     * @param activity the requesting activity
     * @param fallback the fallback implementation which should be called in case
     * any permissions are missing
     */
    fun requestNetworkLocation(activity: FragmentActivity, fallback: LocationFallbackListener) {
        // Before Android M, location permissions are granted at install time, so the runtime check
        // is skipped; from M on, either fine or coarse permission is enough for the network
        // provider.
        if (VERSION.SDK_INT < VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                RecyclerViewUtils.locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                RecyclerViewUtils.locationListener = NetworkLocationListener(fallback)
                // The permission is checked again right before requestLocationUpdates so the call
                // only runs when a grant is confirmed at that point; otherwise nothing is
                // requested and no fallback is called.
                if (ContextCompat.checkSelfPermission(activity, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Asks for an update at most every 10000 ms with no minimum distance, so the
                    // listener fires on the time interval even when the position has not moved.
                    RecyclerViewUtils.locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        10000, 0f,
                        RecyclerViewUtils.locationListener!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Reached only on M or later when neither location permission is granted.
            fallback.onPermissionMissing()
        }
    }

    /**
     * Asks for the location permissions and, once one is granted, for a network fix that goes to
     * [onLocation]. A denial delivers nothing.
     */
    fun requestLocationPermission(activity: FragmentActivity, onLocation: (Location) -> Unit) {
        util.requestLocationPermission(activity, object : LocationPermissionCallback {
            override fun onPermissionGranted() = requestNetworkLocation(activity, onLocation)

            override fun onPermissionDenied() {}

            override fun onPermissionRevoked() {}
        })
    }

    /** [requestNetworkLocation] for a caller that only wants the fix; a missing permission or provider delivers nothing. */
    fun requestNetworkLocation(activity: FragmentActivity, onLocation: (Location) -> Unit) {
        requestNetworkLocation(activity, object : LocationFallbackListener {
            override fun onLocationChanged(location: Location) = onLocation(location)

            override fun onProviderDisabled(provider: String) {}

            override fun onPermissionMissing() {}
        })
    }

    /**
     * Checks whether GPS is enabled.
     *
     * @param activity the requesting activity
     * @return true, if GPS is enabled, false otherwise
     */
    fun isGpsEnabled(activity: FragmentActivity): Boolean {
        try {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception while querying the provider is reported as GPS being disabled.
        return false
    }

    /**
     * Requests the location settings in order to enable gps.
     *
     * @param activity the requesting activity
     * @param requestcode the requestcode for the result
     */
    fun requestLocationSettings(activity: FragmentActivity, requestcode: Int) {
        val mGoogleApiClient = GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .build()
        // connect() is asynchronous and the settings check below is issued right after it.
        mGoogleApiClient.connect()
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.setInterval(30000)
        mLocationRequest.fastestInterval = 5000
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
                .setAlwaysShow(true)
        val result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient,
                        builder.build())
        result.setResultCallback(ResultCallback<LocationSettingsResult> { r ->
            try {
                PaymentViewObserver(activity, requestcode).onResult(r)
            } finally {
                mGoogleApiClient.disconnect()
            }
        })
    }

    /**
     * Opens the system location settings through [launcher], whose result callback asks for the
     * location again.
     */
    fun openLocationSettings(activity: FragmentActivity, launcher: ActivityResultLauncher<Intent>) {
        try {
            launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
