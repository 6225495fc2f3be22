/*
 * Parcelable list item for a previously recharged number, with its operator, recharge type, amount
 * and selection state.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumbersHistoryEntity(
    var image: String? = "",
    var iconUrl: String? = "",
    var number: String,
    var mno: String,
    var rechargeType: String,
    var amount: Int,
    var isSelected: Boolean,
    var ts: String = "",
) : Parcelable, DelegateAdapterItem {
    /**
     * Identity is the number alone, so entries repeating a number count as one item.
     */
    override fun id() = number
    override fun content() = this
}
