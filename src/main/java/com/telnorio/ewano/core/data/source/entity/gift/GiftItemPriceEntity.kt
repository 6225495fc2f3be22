/*
 * Holds an amount and display amount so a price can be shown as an adapter item.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import com.telnorio.ewano.core.util.DelegateAdapterItem

import java.io.Serializable

data class GiftItemPriceEntity(

    var amount: Double? = null,
    var displayAmount: Double? = null
) : DelegateAdapterItem, Serializable {
    /**
     * Requires amount to be set, because a null amount makes id() throw.
     */
    override fun id(): Any = amount!!
    override fun content() = this
}
