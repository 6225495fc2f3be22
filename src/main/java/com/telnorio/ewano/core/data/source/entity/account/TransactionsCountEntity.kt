/*
 * Parcelable pairing a transaction count with its date text.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionsCountEntity(
    val count: Int,
    val date: String
) : Parcelable
