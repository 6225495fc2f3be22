/*
 * Immutable bill row that can be parcelled between Android components and handed to a delegate
 * adapter as its own content.
 */
package com.telnorio.ewano.core.data.source.entity.credit

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditBillEntity(
    val status: BillStatus,
    val amount: String,
    val date: String
) : Parcelable, DelegateAdapterItem {
    /**
     * The date string alone is the id, so two bills on the same date share an id.
     */
    override fun id(): String {
        return date
    }

    override fun content(): CreditBillEntity {
        return this
    }
}
