/*
 * Holds one transaction's fields, all as text, as a Parcelable that can also serve as a delegate
 * adapter list item.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionEntity(
    val title: String,
    val imageUrl: String,
    val status: String,
    val date: String,
    val time: String,
    val price: String,
    val paymentType: String,
    val orderType: String,
    val billType: String,
    val tag: String,
    val type: String
) : Parcelable, DelegateAdapterItem {
    /**
     * The title doubles as the id, so two transactions with equal titles share one id.
     */
    override fun id() = title
    override fun content() = this
}
