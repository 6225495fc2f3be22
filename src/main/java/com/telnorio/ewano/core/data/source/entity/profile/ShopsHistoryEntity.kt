/*
 * Immutable keyword and createdts pair, made Parcelable by the parcelize plugin.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopsHistoryEntity(
    val keyword: String,
    val createdts: String,
) : Parcelable
