/*
 * Parcelable transfer record that also serves as a delegate adapter item, keyed by msisdn and
 * returning itself as content.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletTransferHistoryEntity(
    var msisdn: String = "",
    var ts: String = "",
    var value: Long = 0,
    var nationalCode: String = "",
    var isSelected: Boolean = false,
    var imageUrl: String = "",
) : DelegateAdapterItem, Parcelable {
    override fun content(): WalletTransferHistoryEntity = this
    /**
     * Two records with the same msisdn share an id whatever their other fields; the selected
     * property below has no backing field, so it adds nothing to the parcel or to equals.
     */
    override fun id(): String = msisdn

    /** isSelected under the name CreditSupportAction 3 uses. */
    @set:JvmName("setSelectedFlag")
    var selected: Boolean get() = isSelected; set(value) { isSelected = value }
}
