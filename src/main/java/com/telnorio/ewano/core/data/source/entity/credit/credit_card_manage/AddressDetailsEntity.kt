/*
 * Holds one mutable, parcelable address with empty-string defaults, starting unselected and
 * enabled, and serves as a delegate adapter item whose content is itself. The adapter id is the
 * full address text, so two entries with the same text share an id. The explicit setSelected
 * function carries a JVM name so it does not clash with the setter generated for the selected
 * property.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressDetailsEntity(
    var cityId: String = "",
    var addressTitle: String = "",
    var fullAddress: String = "",
    var postalCode: String = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var state: String = "",
    var city: String = "",
    var plaque: String = "",
    var unit: String = "",
    var selected : Boolean = false,
    var enableItem: Boolean = true,
) : Parcelable, DelegateAdapterItem{
    override fun id(): String {
        return fullAddress
    }

    override fun content(): AddressDetailsEntity {
        return this
    }

    /** Sets [selected], in the call form the card address step uses. */
    @JvmName("markSelected")
    fun setSelected(value: Boolean) { selected = value }
    /**
     * Seeds with cityId and folds in every field by 31; a null coordinate adds 0.
     */
    override fun hashCode(): Int {
        var result = cityId.hashCode()
        result = 31 * result + addressTitle.hashCode()
        result = 31 * result + fullAddress.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + plaque.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + enableItem.hashCode()
        return result
    }

}
