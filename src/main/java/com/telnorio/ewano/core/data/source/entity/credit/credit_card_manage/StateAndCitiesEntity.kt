/*
 * Models a selectable state or city entry that can be passed as a Parcelable and listed through
 * the delegate adapter.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.telnorio.ewano.core.util.DelegateAdapterItem

@Parcelize
data class StateAndCitiesEntity(

    var id: String = "",
    var type: String = "",
    var provinceId: String = "",
    var title: String = "",
    var code: String = "",
    var selected: Boolean=false
) : Parcelable, DelegateAdapterItem {

    /**
     * id() and content() both return the object, so comparisons through them use data-class
     * equality over all six fields, including selected.
     */
    override fun id() = this

    override fun content() = this
}
