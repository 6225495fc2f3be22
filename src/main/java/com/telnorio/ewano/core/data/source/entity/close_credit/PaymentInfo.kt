/*
 * Holds integer amounts for debt, discount, fine, interest and wage, plus an optional ts string
 * and an optional total.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInfo(
    val debt: Int,
    val discount: Int,
    val fine: Int,
    val interest: Int,
    val wage: Int,
    val ts: String?,
    val total: Int?
):Parcelable
