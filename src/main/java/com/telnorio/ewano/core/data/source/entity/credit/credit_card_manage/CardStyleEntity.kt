/*
 * Parcelable card style: a nullable id, with image and title defaulting to empty strings.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardStyleEntity(
    var id: Int?,
    var image: String? = "",
    var title: String? = ""
) : Parcelable
