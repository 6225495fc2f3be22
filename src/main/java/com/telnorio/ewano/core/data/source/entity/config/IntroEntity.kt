/*
 * Describes one intro item with mutable selected and clickable flags; @Parcelize generates its
 * parcel code, and it serves as its own adapter item.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntroEntity(
    val description: String?,
    val image: String?,
    val title: String?,
    var selected: Boolean? = false,
    var clickable: Boolean? = true
) : Parcelable, DelegateAdapterItem {
    override fun id(): Any {
        // The title serves as the item's identity, so a null title throws here.
        return title!!
    }

    override fun content(): IntroEntity {
        return this
    }

}
