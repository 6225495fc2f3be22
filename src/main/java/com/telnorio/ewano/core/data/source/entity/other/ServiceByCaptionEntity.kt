/*
 * Parcelable list row with a title, caption, Int icon and enabled flag, which it hands to the
 * delegate adapter as its own content.
 */
package com.telnorio.ewano.core.data.source.entity.other

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceByCaptionEntity(
    var title: String = "",
    var caption: String = "",
    var icon: Int = 0,
    var enabledItem: Boolean = true
) :
    Parcelable, DelegateAdapterItem {
    override fun content(): ServiceByCaptionEntity {
        return this
    }

    /**
     * Equal titles give equal ids.
     */
    override fun id(): String {
        return title
    }
}
