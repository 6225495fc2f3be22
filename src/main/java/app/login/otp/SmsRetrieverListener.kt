/*
 * Receives the SMS Retriever activity result. When the result is OK and carries a message, it
 * extracts a code and publishes it to viewModel.otpCode. Retrieval failures are dropped.
 */
package app.login.otp

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import androidx.activity.result.ActivityResultCallback

class SmsRetrieverListener(
    private val fragment: LoginOtpFragment
) : ActivityResultCallback<ActivityResult>, OnFailureListener {
    override fun onActivityResult(result: ActivityResult) {
        fragment.apply {
            if (result.resultCode == Activity.RESULT_OK) {
                val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    // The code is the digits of the first line that mentions "code".
                    val code = try {
                        // For "Your code: 1234\nBye" the first matching line gives "1234". With no
                        // matching line, [0] throws and the code becomes null. The match is
                        // case-sensitive, and a matching line without digits gives an empty
                        // string.
                        message.split("\n").filter { it.contains("code") }.toTypedArray()[0]
                            .filter { it.isDigit() }
                    } catch (e: Exception) {
                        null
                    }
                    code?.let {
                        viewModel.otpCode.value = code
                    }
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Failures are ignored.
    }

}
