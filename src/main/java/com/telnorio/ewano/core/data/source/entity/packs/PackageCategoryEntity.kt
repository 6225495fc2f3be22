/*
 * Parcelable, selectable package category row with type, status and a default flag, for a delegate
 * adapter.
 */
package com.telnorio.ewano.core.data.source.entity.packs

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

import java.util.UUID

import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageCategoryEntity(
    val id: String = UUID.randomUUID().toString(),
    var type: String?,
    var status: String?,
    var title: String = "",
    var isSelected: Boolean,
    var isDefault: Boolean? = false
) : Parcelable, DelegateAdapterItem {

    override fun content(): PackageCategoryEntity {
        return this
    }

    /**
     * The adapter id is the title, not the random UUID field.
     */
    override fun id(): String {
        return title
    }
}
