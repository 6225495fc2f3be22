/*
 * Parcelable list item of plaque, unique id, title and msisdn, each defaulting to an empty string.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionInfoEntity(
    val plaque: String = "",
    val uniqueId: String = "",
    val title: String = "",
    val msisdn: String = ""
) : Parcelable, DelegateAdapterItem {
    /**
     * Keyed by uniqueId, unlike TransactionEntity, which uses its title.
     */
    override fun id(): Any = uniqueId
    override fun content(): Any = this
}
