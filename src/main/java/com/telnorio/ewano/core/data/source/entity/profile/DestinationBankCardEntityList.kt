/*
 * Parcelable holder for a list of destination card entities, whose entries may be null.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DestinationBankCardEntityList(
    val destinationsBankCardsList: ArrayList<DestinationCardEntity?> = arrayListOf(),
) : Parcelable
