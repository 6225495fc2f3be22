/*
 * Carries one titled invoice value and serves as its own adapter item, with its type as the id.
 */
package com.telnorio.ewano.core.data.source.entity.account

import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

data class InvoiceDataEntity(
    val title: String? = null,
    val type: String? = null,
    val value: String? = null
):Serializable,DelegateAdapterItem{
    /**
     * Throws if type is null, and items with equal types get the same id.
     */
    override fun id() :String{
        return this.type!!
    }
    override fun content() :InvoiceDataEntity {
        return this
    }

}
