/*
 * Bundles a card number, two long timing values and a date string into a Parcelable holder.
 */
package com.telnorio.ewano.core.data.source.entity.other

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardTransferPanByTimeModel(var cardNumber: String = "",var timerCount: Long = 0,var exitOfPageTime: Long = 0, var date:String = ""): Parcelable
