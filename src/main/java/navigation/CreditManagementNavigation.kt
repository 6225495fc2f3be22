package navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

/**
 * Receives the retrieved-SMS broadcast of the card transfer screen ([kind] 4) and asks the user's
 * consent to read the message through the screen's consent launcher.
 */
class CreditManagementNavigation(private val fragment: CardTransferPDPFragment, private val kind: Int) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        // A timeout or any other failure leaves the code to be typed by hand.
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        try {
            fragment.smsConsentLauncher.launch(consentIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
