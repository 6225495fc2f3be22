package app.ui.dialog

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

/**
 * Result of the location settings check that [LocationTracker.requestLocationSettings] starts: when
 * the settings need a change the system dialog is shown, its answer coming back to [activity] with
 * [requestCode].
 */
class PaymentViewObserver(private val activity: Activity, private val requestCode: Int) :
    ResultCallback<LocationSettingsResult> {
    override fun onResult(result: LocationSettingsResult) {
        val status = result.status
        if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(activity, requestCode)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }
}
