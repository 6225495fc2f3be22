/*
 * Receives an activity result carrying an SMS. On RESULT_OK with data, it reads the SMS text,
 * extracts a four-digit code and writes it to the view model's otpInput, which OtpCodeCollector
 * then shows in the field.
 */
package app.session

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import java.util.regex.Matcher
import java.util.regex.Pattern
import androidx.activity.result.ActivityResultCallback

class OtpSmsResultListener(
    val fragment: AuthenticationOtpFragment
) : OnFailureListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fun showToastResult(otp: String) {
            fragment.viewModel.otpInput.value = otp
        }

        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val otpCode = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            otpCode?.apply {
                // Stays empty when no match is found or parsing throws, and the empty value is
                // still posted; OtpFlowCollector mode 0 ignores it.
                var otp = ""
                try {
                    // Takes the four digits that follow ": " in the SMS text
                    val rg1 = Pattern.compile(":\\s\\d\\d\\d\\d")
                    val matcher: Matcher = rg1.matcher(otpCode)

                    if (matcher.find()) {
                        val expr = matcher.group().toString()
                        // For the text "Code: 1234", the match is ": 1234", and dropping the first
                        // two characters leaves "1234".
                        otp = expr.substring(2)
                    }
                } catch (e: Exception) {
                    e.toString()
                    e.printStackTrace()
                }
                showToastResult(otp)
            }
        }
    }

    override fun onFailure(exception: Exception) {
    }
}
