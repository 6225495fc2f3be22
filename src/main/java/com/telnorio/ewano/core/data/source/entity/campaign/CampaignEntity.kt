/*
 * Holds a campaign's display fields; @Parcelize generates the Parcelable code so it can pass
 * through Intents or Bundles.
 */
package com.telnorio.ewano.core.data.source.entity.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignEntity(
    val buttonCaption: String,
    val description: String,
    val id: String,
    val imageUrl: String,
    val status: String,
    val title: String,
): Parcelable
