/*
 * Takes an activity result carrying an SMS message and, on RESULT_OK, writes the digits of its
 * matching lines into the MPG dynamic password field; failures reported to onFailure are ignored.
 */
package app.mpg

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import java.util.regex.Pattern

/** Reads the SMS OTP body from the result intent. */
class SmsOtpReceiver(
    private val fragment: MpgFragment,
) : ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, or a missing intent or message, leaves the field untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // If only the line Code 4821 matches, the list string is [Code 4821] and 4821 remains;
            // digits of several matching lines run together, and no match gives an empty text.
            result.data
                ?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                ?.let { message ->
                    try {
                        // Keeps the digits of the matching lines, joined as a list string
                        message.split("\n")
                            .filter { it.contains(fragment.getString(R.string.nativebroadcast_otp_regex)) }
                            .toString()
                            .filter { char -> Pattern.matches("\\d+", char.toString()) }
                    } catch (e: Exception) {
                        // Returning null skips setText, so an error keeps the field's current
                        // text.
                        null
                    }
                }
                ?.let { fragment.binding.dynamicPasswordInput.textInput.setText(it) }
        }
    }

    override fun onFailure(e: Exception) {}
}
