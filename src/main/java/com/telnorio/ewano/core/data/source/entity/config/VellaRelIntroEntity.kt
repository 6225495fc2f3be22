/*
 * Non-null intro title, image URL and description; @Parcelize generates the Parcelable
 * implementation so instances can go into a Bundle.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VellaRelIntroEntity(
    val title: String,
    val imageUrl: String,
    val description: String
) : Parcelable
