/*
 * Parcelable record pairing a card number with a timer count, page-exit milliseconds and a date
 * string.
 */
package com.telnorio.ewano.core.data.source.entity.otp_timer_handling

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankCardStoredObject(
    var bankCardNumber: String, var timerCount: Long = 0, val exitOfPageTimeMS: Long = 0, val date: String
) : Parcelable
