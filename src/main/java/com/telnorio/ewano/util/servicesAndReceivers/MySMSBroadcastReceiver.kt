/*
 * Receives SMS Retriever broadcasts from Google Play services. On a SUCCESS status, it passes the
 * message text to a pattern match that looks for a colon, one whitespace character and four
 * digits. onReceive checks in turn the intent action, the extras, the Status extra and the status
 * code, and a plain return ends the call as soon as one is missing. Other status codes, such as a
 * timeout, fall through the when without any action. Exceptions from the casts or the matching are
 * caught inside the receiver.
 */
package com.telnorio.ewano.util.servicesAndReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class MySMSBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private fun extractOtp(message: String) {
            try {
                // The match includes the colon and the space, so substring(2) keeps only the four
                // digits. For "code: 4821" the group is ": 4821" and the result is "4821".
                val pt = Pattern.compile(":\\s\\d\\d\\d\\d")
                val matcher = pt.matcher(message)
                if (matcher.find()) {
                    val otp = matcher.group().toString().substring(2)
                }
            } catch (e: Exception) {
                e.toString()
                e.printStackTrace()
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    val smsRetriever =
                        extras[SmsRetriever.EXTRA_STATUS] as Status?
                    if (smsRetriever != null) {
                        when (smsRetriever.statusCode) {
                            CommonStatusCodes.SUCCESS -> {
                                val smsMessage =
                                    extras[SmsRetriever.EXTRA_SMS_MESSAGE]
                                // The cast throws if the message extra is absent or not a String,
                                // and the surrounding catch absorbs that.
                                extractOtp(smsMessage as String)
                            }
                        }
                        return
                    }
                    return
                }
                return
            }
            return
        } catch (e: Exception) {
            e.toString()
        }
    }
}
