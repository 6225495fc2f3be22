/*
 * Wraps a filter title as a list item whose id is that title.
 */
package com.telnorio.ewano.core.data.source.entity.account

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class TransactionFilterTypeEntity(
    val title: String
) : DelegateAdapterItem {
    override fun id() = title
    override fun content() = this
}
