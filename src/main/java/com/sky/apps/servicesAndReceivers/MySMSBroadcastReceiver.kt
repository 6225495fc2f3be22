/*
 * Listens for the SMS Retriever broadcast and, on a SUCCESS status, pulls a four-digit code out of
 * the message text and hands it to codeListener. A TIMEOUT status is only logged and other status
 * codes are ignored. A missing intent, extras or status ends the call early, and a null
 * codeListener drops the code.
 */
package com.sky.apps.servicesAndReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class MySMSBroadcastReceiver : BroadcastReceiver() {
    val tag = "MySMSBroadcastReceiver"
    fun extractVerificationCode(message: String): String {
        Log.d(tag, "onReceive: ")
        try {
            // Matches a colon, one whitespace character and four digits; for "Your code: 4821" the
            // group is ": 4821" and substring(2) yields "4821".
            val pattern = Pattern.compile(":\\s\\d\\d\\d\\d")
            val matcher = pattern.matcher(message)
            if (matcher.find()) {
                val substring = matcher.group().toString()
                return substring.substring(2)
            }
        } catch (e: Exception) {
            Log.e(tag, "getVerificationCode: ", e)
        }
        // Reached when nothing matches or matching throws, so callers get an empty string rather
        // than null.
        return ""
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(tag, "verify sms : onReceive")
        if (intent == null) return
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extra = intent.extras ?: return
            val status =
                extra.get(SmsRetriever.EXTRA_STATUS) as Status?
                    ?: return
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extra.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    Log.d(tag, "verify code is : " + extractVerificationCode(message))
                    codeListener?.onCodeReceived(extractVerificationCode(message))
                }

                CommonStatusCodes.TIMEOUT -> {
                    Log.e(tag, "verify timeout")
                }
            }
        }
    }

    var codeListener: SmsCodeListener? = null

    interface SmsCodeListener {
        fun onCodeReceived(code: String)
    }

}
