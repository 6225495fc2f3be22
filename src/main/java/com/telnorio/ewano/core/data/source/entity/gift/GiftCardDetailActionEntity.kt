/*
 * Parcelable holder for a gift card's action, including its action string, action type,
 * confirmation button caption and title.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftCardDetailActionEntity(
    var action: String = "",
    var actionType: String = "",
    var confirmationButtonCaption: String = "",
    var title: String = ""
) :Parcelable
