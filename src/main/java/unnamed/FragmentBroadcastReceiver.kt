package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpFragment

/**
 * Receives the retrieved-SMS broadcast of the plate OTP screen ([kind] 7) and asks the user's
 * consent to read the message; the screen's onActivityResult (request 1002) takes the code.
 */
class FragmentBroadcastReceiver(private val fragment: AddPlateOtpFragment, private val kind: Int) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        // A timeout or any other failure leaves the code to be typed by hand.
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        try {
            fragment.startActivityForResult(consentIntent, 1002)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
