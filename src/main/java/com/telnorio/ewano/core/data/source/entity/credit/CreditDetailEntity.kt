/*
 * Describes one credit detail row by title, subtitle, an integer image value and its
 * CreditDetailType; it is parcelable and returns itself as adapter content.
 */
package com.telnorio.ewano.core.data.source.entity.credit

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditDetailEntity(
    val title: String,
    val subTitle: String,
    val imageSrc: Int,
    val type: CreditDetailType,
) : Parcelable, DelegateAdapterItem {
    /**
     * The title alone is the id, so rows with equal titles but different types share an id.
     */
    override fun id(): String {
        return title
    }

    override fun content(): CreditDetailEntity {
        return this
    }
}
