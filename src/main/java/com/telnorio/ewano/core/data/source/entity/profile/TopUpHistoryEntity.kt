/*
 * Mutable top-up record whose fields all default to empty or zero, so it can be built with no
 * arguments.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopUpHistoryEntity(
    var mno: String = "",
    var imageUrl: String = "",
    var amount: Int = 0,
    var rechargeType: String = "",
    var msisdn: String = "",
    var ts: String = "",
) : Parcelable
