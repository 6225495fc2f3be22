/*
 * Parcelize-generated parcelable with a bill's amount, fine, wage and interest, plus its creation
 * string; every field has a default.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditBillDetailsEntity(
    val amount: Long = 0,
    val fine: Long = 0,
    val wage: Long = 0,
    val interest: Long = 0,
    val createdts: String = ""
) : Parcelable
