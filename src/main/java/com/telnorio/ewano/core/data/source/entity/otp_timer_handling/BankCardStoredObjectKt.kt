@file:JvmName("BankCardStoredObjectKt")

package com.telnorio.ewano.core.data.source.entity.otp_timer_handling

/**
 * Strips every dash from the card number, e.g. "6037-9911-2233" becomes "603799112233"; other
 * fields are copied unchanged.
 */
fun BankCardStoredObject.normalized() = copy(bankCardNumber = bankCardNumber.replace("-", ""))

/** The timer saved with the OTP's lifetime: its date is then when the OTP expires (exit time + lifetime). */
fun BankCardStoredObject(bankCardNumber: String, timerCount: Long = 0, exitOfPageTimeMS: Long = 0, otpExpirationSeconds: Long) =
    BankCardStoredObject(bankCardNumber, timerCount, exitOfPageTimeMS,
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date(exitOfPageTimeMS + otpExpirationSeconds * 1000)))
