/*
 * Receives the SMS consent activity result and takes the digits from the first message line
 * containing "code". Those digits are put into the sheet view model's smsCode. Failure callbacks
 * do nothing.
 */
package app.cardselection

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener

class SmsConsentHandler(
    private val sheet: GeneralVerifyOtpBSH
) : ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val message: String? =
                result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

            // A message without a "code" line leaves the code unset
            val code = try {
                // For "Your code: 12-345\nBye", the first matching line yields "12345". The match
                // is case-sensitive, and a matching line with no digits sets an empty string.
                message?.split("\n")
                    ?.filter { it.contains("code") }
                    ?.get(0)?.filter { it.isDigit() }
            } catch (e: Exception) {
                null
            }
            code?.let {
                sheet.viewModel.smsCode.value = it
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Failures are ignored
    }
}
