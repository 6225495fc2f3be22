package util

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.LocationPermissionCallback

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/**
 * Asks for the fine and coarse location permissions and tells [listener] the outcome. Either one
 * granted counts as granted; when both are already held the request is skipped.
 */
fun requestLocationPermission(activity: FragmentActivity, listener: LocationPermissionCallback) {
    if (LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }) {
        listener.onPermissionGranted()
        return
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(
        "location_permission", ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        when {
            result.values.any { it } -> listener.onPermissionGranted()
            // no rationale to show after a denial means the user chose not to be asked again
            LOCATION_PERMISSIONS.none {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            } -> listener.onPermissionRevoked()
            else -> listener.onPermissionDenied()
        }
    }
    launcher.launch(LOCATION_PERMISSIONS)
}
