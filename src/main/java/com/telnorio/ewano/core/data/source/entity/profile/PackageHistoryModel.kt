package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageHistoryModel(
    val requestts: String? = "",
    val mno: String? = "",
    var packageId: Set<String> = linkedSetOf(),
    val packageCode: String? = "",
    var msisdn: String = "",
    var isTop: Boolean = false,
    var noHistory: Boolean = false,
    var isSelected: Boolean =false,
    var imageUrl: String=""
) : Parcelable, DelegateAdapterItem {

    /** The selection flag, as the numbers sheet's typing handler (SwitchObserver kind 6) names it. */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedFlag") set(value) { isSelected = value }

    /**
     * Identity is the packageId set, compared by contents regardless of order, so reassigning
     * packageId changes the item's identity.
     */
    override fun id(): Any {
        return packageId
    }

    override fun content(): PackageHistoryModel {
        return this
    }

    /** isSelected under the name SwitchObserver kind 6 uses. */
    @set:JvmName("setSelectedFlag")
    var selected: Boolean get() = isSelected; set(value) { isSelected = value }
}
