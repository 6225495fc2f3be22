/*
 * Receives the SMS user-consent result, takes the digits from the message lines that contain the
 * app's marker string, and passes them to the view model's SMS code flow. Failures reported to
 * onFailure only read the fragment's log tag.
 */
package app.cardtransfer

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.google.android.gms.tasks.OnFailureListener

class SmsConsentHandler(private val fragment: CardTransferPDPFragment) : OnFailureListener,
    androidx.activity.result.ActivityResultCallback<ActivityResult> {
    override fun onFailure(e: Exception) {
        val tag = fragment.logTag
    }

    override fun onActivityResult(result: ActivityResult) {
        val host = fragment
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                val message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                message?.let {
                    // Digits of the lines that contain the expected marker text
                    val tokens = try {
                        // The filtered list is turned into a string before folding, so the digits
                        // from every matching line are joined. For example, two matching lines
                        // holding 4821 and 17 give "482117".
                        it.split("\n").filter { line ->
                            line.contains(host.getString(R.string.sms_enquery_message_match_string))
                        }.toString().fold(StringBuilder()) { acc, char ->
                            if (char.toString().matches(Regex("\\d+"))) acc.append(char) else acc
                        }.toString()
                    } catch (e: Exception) {
                        null
                    }

                    // When no line matches, the code is an empty string and is still passed on;
                    // only an exception skips this step.
                    tokens?.let { code ->
                        host.viewModel.smsCodeFlow.j(null, code)
                    }
                }
            }
        }

    }
}
