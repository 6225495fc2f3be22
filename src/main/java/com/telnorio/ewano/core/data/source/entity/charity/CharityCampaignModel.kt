/*
 * Parcelable campaign row for delegate-adapter lists. id() gives the item's identity, and
 * content() returns the model itself, so the data class's generated equals compares every field
 * when checking whether contents changed.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.telnorio.ewano.core.util.DelegateAdapterItem

@Parcelize
data class CharityCampaignModel(
    val id: Int,
    val title: String,
    val remainingDays: String,
    val amount: Long,
    val maxAmount: Long,
    val icon: Int
): Parcelable, DelegateAdapterItem {

    override fun id(): Int {
        return this.id
    }

    override fun content(): CharityCampaignModel {
        return this
    }
}
