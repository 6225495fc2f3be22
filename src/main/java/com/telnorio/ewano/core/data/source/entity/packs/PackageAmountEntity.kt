/*
 * Parcelable, selectable amount row for a delegate adapter, in which the amount text also serves
 * as the id.
 */
package com.telnorio.ewano.core.data.source.entity.packs

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageAmountEntity(var amout:String,var isSelected: Boolean):Parcelable,DelegateAdapterItem {
    override fun content(): PackageAmountEntity {
        return this
    }

    /**
     * Equal amounts give equal ids.
     */
    override fun id(): String {
        return amout
    }
}
