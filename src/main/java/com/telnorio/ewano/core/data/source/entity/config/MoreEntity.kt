/*
 * Wraps general entities; @Parcelize generates the Parcelable code so it can be passed in a
 * Bundle.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreEntity(
    val generalEntities: List<GeneralEntity>
) : Parcelable
