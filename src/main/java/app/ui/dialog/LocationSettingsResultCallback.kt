/*
 * Acts on a location settings check: when the status code is 6 and a resolution is present, it
 * launches that resolution's IntentSender from the activity with requestCode, so the answer
 * returns to the activity's onActivityResult under that code; other codes do nothing.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsResult

class LocationSettingsResultCallback(private val activity: FragmentActivity, private val requestCode: Int) :
    ResultCallback<Result> {
    override fun onResult(locationSettingsResult: Result) {
        val status: Status = (locationSettingsResult as LocationSettingsResult).status
        // 6: the settings can be fixed by showing the user a resolution dialog.
        if (status.statusCode == 6) {
            // A failure to launch is printed and dropped.
            try {
                status.resolution?.let {
                    activity.startIntentSenderForResult(
                        it.intentSender,
                        requestCode,
                        null,
                        0,
                        0,
                        0
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
