/*
 * Parcelable pair of a pan and a full name, both empty by default.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DestinationCardEntity2(
    var pan: String = "",
    var fullname: String = "",
) : Parcelable
