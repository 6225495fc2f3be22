/*
 * Parcelable transaction record that also serves as a delegate-adapter list item, with every field
 * defaulting to empty.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.telnorio.ewano.core.util.DelegateAdapterItem

@Parcelize
data class TransactionInfoEntity(
    val uniqueId: String = "",
    val plaque: String = "",
    val title: String = "",
    val msisdn: String = "",
) : DelegateAdapterItem,
    Parcelable {
    override fun content(): TransactionInfoEntity = this
    /**
     * Item identity is uniqueId alone, so the other fields do not affect it.
     */
    override fun id(): String = uniqueId
}
