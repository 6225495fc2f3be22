/*
 * Parcelable charity campaign record holding its title, optional parent id, and used and maximum
 * amounts.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CharityCampaignEntity(
    val maxAmount: Int,
    val parentId: String?,
    val title: String,
    val usedAmount: Int
): Parcelable
