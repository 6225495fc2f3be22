/*
 * Stores one gift entry as four strings that default to empty; @Parcelize generates its Parcelable
 * code.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftItemsEntity(
    var amount: String = "",
    var balanceId: String = "",
    var id: String = "",
    var title: String = "",
) : Parcelable
