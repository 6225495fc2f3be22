/*
 * One installment row with title, date text and whole-number amount; it is parcelable and returns
 * itself as adapter content.
 */
package com.telnorio.ewano.core.data.source.entity.credit

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditInstallmentEntity(
    val title: String,
    val date: String,
    val amount: Int,
) : Parcelable, DelegateAdapterItem {
    /**
     * The id comes from the title, not the date, so installments with equal titles share an id.
     */
    override fun id(): String {
        return title
    }

    override fun content(): CreditInstallmentEntity {
        return this
    }
}
