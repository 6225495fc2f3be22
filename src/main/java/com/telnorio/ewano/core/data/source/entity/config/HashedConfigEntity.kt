/*
 * Holds four hash strings, each empty by default, as a Parcelable so it can be written to a
 * Parcel.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HashedConfigEntity(
    val hashedConfig: String = "",
    val hashedContent: String = "",
    val hashedShops: String = "",
    val hashedErrorMessages: String = "",
) : Parcelable
