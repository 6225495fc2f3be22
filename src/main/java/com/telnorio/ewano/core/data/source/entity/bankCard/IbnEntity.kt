/*
 * Parcelable holder of an iban with its fullName, accountNumber and ts, all non-null, so it can
 * travel in a Bundle.
 */
package com.telnorio.ewano.core.data.source.entity.bankCard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IbnEntity(
    val iban: String,
    val fullName: String,
    val accountNumber: String,
    val ts: String
) : Parcelable
