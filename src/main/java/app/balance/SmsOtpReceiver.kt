/*
 * Takes an activity result carrying an SMS message and fills the card balance fragment's dynamic
 * password field with a code taken from it. The message is split on newlines, the first line
 * containing the sms_registry_code string is kept, and only its digits remain. Failures reported
 * through the OnFailureListener side are ignored.
 */
package app.balance

import androidx.activity.result.ActivityResult
import callback.ResultCallback
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import android.app.Activity

class SmsOtpReceiver(
    private val fragment: CardBalanceFragment
) : ResultCallback<ActivityResult>, OnFailureListener {

    override fun onResult(result: ActivityResult) {
        // Any result code but RESULT_OK leaves the input untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val msg = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (msg != null) {
                    val text = extractRegistryCode(msg)
                    if (text != null) {
                        fragment.binding!!.dynamicPasswordInput
                            .textInput.setText(text)
                    }
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
    }

    private fun extractRegistryCode(message: String): String? {
        return try {
            val marker = fragment.getString(R.string.sms_registry_code)
            val lines = message.split("\n")
            val matching = lines.filter { it.contains(marker) }
            // With no matching line this index throws, and the catch turns that into null, so the
            // input is left unchanged; a matching line without digits yields "" and clears it.
            val target = matching[0]
            target.filter { it.isDigit() }
        } catch (e: Exception) {
            null
        }
    }
}
