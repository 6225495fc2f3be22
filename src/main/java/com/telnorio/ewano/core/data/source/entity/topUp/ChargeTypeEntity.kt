/*
 * Describes one top-up charge type with its amount bounds, step, optional badge and selection
 * flags, and lets it be parcelled field by field. writeToParcel and the parcel constructor must
 * keep the same ten-field order, because a Parcel stores no field names. CREATOR builds instances
 * through that constructor.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ChargeTypeEntity(
    var type: String,
    var title: String,
    var description: String,
    var minAmount: Long,
    var maxAmount: Long,
    var stepAmount: Long,
    var badgeColor: String? = "",
    var badgeContent: String? = "",
    var isSelected: Boolean,
    var isClickable: Boolean = false
) : Parcelable, DelegateAdapterItem {
    /**
     * Type, title and description are read with !!, so a parcel that carries null in any of them
     * throws instead of building the entity.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun content() = this
    /**
     * The id comes from title, so two types with the same title report the same id.
     */
    override fun id() = title

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeLong(minAmount)
        parcel.writeLong(maxAmount)
        parcel.writeLong(stepAmount)
        parcel.writeString(badgeColor)
        parcel.writeString(badgeContent)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isClickable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChargeTypeEntity> {
        override fun createFromParcel(parcel: Parcel): ChargeTypeEntity {
            return ChargeTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<ChargeTypeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
