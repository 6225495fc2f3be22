package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.telnorio.ewano.ui.bottom_sheet.violation.AddPlateVerifyOtpBSH

/**
 * Receives the retrieved-SMS broadcast of the plate OTP sheet and asks the user's consent to read
 * the message; the sheet's onActivityResult takes the code from it.
 */
class SmsVerificationReceiver(private val sheet: AddPlateVerifyOtpBSH) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        // A timeout or any other failure leaves the code to be typed by hand.
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        try {
            sheet.startActivityForResult(consentIntent, sheet.SMS_CONSENT_REQUEST)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
