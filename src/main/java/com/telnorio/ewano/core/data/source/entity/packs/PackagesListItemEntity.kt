/*
 * Holds one package listing with its price, duration, category and ranking fields as a Parcelable
 * value that also acts as a DelegateAdapterItem, reporting itself as content.
 */
package com.telnorio.ewano.core.data.source.entity.packs

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackagesListItemEntity(
    var id: String = "",
    var code: String = "",
    var titleName: String = "",
    var priceAmount: Long = 0,
    var displayAmount: Long = 0,
    var duration: Int = Int.MIN_VALUE,
    var durationType: String = "",
    var top: Boolean? = false,
    var sort: Int = 1,
    var priority: Int = Int.MAX_VALUE,
    val type: String? = "",
    val categoryTitle: String = "",
    val categoryList: List<String> = ArrayList(),
    val dateUntil:String? ="",

    ): Parcelable, DelegateAdapterItem {
    override fun content(): PackagesListItemEntity = this

    override fun payload(o: Any): DelegateAdapterItem.Payloadable = super.payload(o)

    /**
     * Identity comes from titleName, not the id field, so two packages that share a title report
     * the same id().
     */
    override fun id(): String {
        return titleName
    }
}
