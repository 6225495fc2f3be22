/*
 * Receives the result of the SMS retrieval activity for the credit-transfer OTP screen and puts
 * the four-digit code from the message text into the fragment's view model otpCode. Nothing is
 * written unless the result is RESULT_OK with data and an SMS message extra. The same object also
 * serves as the failure listener of an SMS retriever task.
 */
package app.creditTransfer

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import java.util.regex.Pattern

class SmsCodeReceiver(val fragment: OtpCreditTransferFragment) : ActivityResultCallback<ActivityResult>,
    OnFailureListener {

    override fun onFailure(e: Exception) {
        // Failures of the SMS retriever are ignored.
    }

    override fun onActivityResult(value: ActivityResult) {
        if (value.resultCode == RESULT_OK && value.data != null) {
            val message =
                value.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            if (message != null) {
                var smsCode = ""
                try {
                    // Takes the four digits that follow ": " in the message.
                    val pattern = Pattern.compile(":\\s\\d\\d\\d\\d")
                    val matcher = pattern.matcher( message)
                    if (matcher.find()) {
                        // group() is the matched text, such as ": 1234", and substring(2) drops
                        // the colon and the single whitespace, leaving "1234"; with ": 123456" the
                        // match stops after four digits and still yields "1234".
                        smsCode = matcher.group().toString().substring(2)
                    }
                } catch (ex: Exception) {
                    ex.toString()
                    ex.printStackTrace()
                }
                // This line runs even when nothing matched, so a message without the pattern sets
                // otpCode to an empty string.
                fragment.viewModel.otpCode.value = smsCode
            }
        }
    }
}
