package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A charity that the user marked as favourite; built by toCharityFavoriteEntity.
 */
@Parcelize
data class CharityFavoriteEntity(
    val charityId: String
) : Parcelable
