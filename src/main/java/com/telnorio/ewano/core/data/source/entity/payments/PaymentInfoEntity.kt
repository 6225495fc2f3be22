/*
 * Holds one key/value entry with display flags, an optional colour and a long price, and makes it
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must agree field for field. The
 * order is both strings, two booleans stored as ints, a presence marker before the optional
 * colour, the price, then two more booleans. Any field that is added or reordered must be changed
 * on both sides in the same position, or every later read goes out of step.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfoEntity(
    val key: String,
    val value: String,
    val hasBadge: Boolean = false,
    val hasTextWithColour: Boolean = false,
    val hexColor: Int? = null,
    var priceInLong: Long = 0,
    val showDivider: Boolean = false,
    val canFly: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeInt(if (hasBadge) 1 else 0)
        dest.writeInt(if (hasTextWithColour) 1 else 0)
        // A nullable Int is written as a 0/1 marker, followed by the value only when it is
        // present. A null colour therefore takes one int slot and a set colour takes two.
        if (hexColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hexColor)
        }
        dest.writeLong(priceInLong)
        dest.writeInt(if (showDivider) 1 else 0)
        dest.writeInt(if (canFly) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfoEntity> = object :
            Parcelable.Creator<PaymentInfoEntity> {


            override fun createFromParcel(source: Parcel): PaymentInfoEntity {
                // readString can return null, which leaves key null so that the !! below throws.
                // Because the writer always stores the non-null properties, this only happens when
                // the parcel is out of step.
                var key: String? = null
                source.readString()?.let { key = it }
                var value: String? = null
                source.readString()?.let { value = it }
                val hasBadge = source.readInt() != 0
                val hasTextWithColour = source.readInt() != 0
                var hexColor: Int? = null
                // The colour is read only after a non-zero marker, matching the writer's branch.
                if (source.readInt() != 0) {
                    hexColor = source.readInt()
                }
                val priceInLong = source.readLong()
                val showDivider = source.readInt() != 0
                val canFly = source.readInt() != 0
                return PaymentInfoEntity(
                    key!!,
                    value!!,
                    hasBadge,
                    hasTextWithColour,
                    hexColor,
                    priceInLong,
                    showDivider,
                    canFly
                )
            }


            override fun newArray(size: Int): Array<PaymentInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
