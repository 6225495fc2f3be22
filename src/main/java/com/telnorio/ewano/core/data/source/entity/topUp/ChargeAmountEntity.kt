/*
 * Represents one selectable charge amount as a list item that can be passed through a Parcel; its
 * amount string also serves as its adapter id.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ChargeAmountEntity(var amout:String,var isSelected: Boolean,var isClickable:Boolean=true):Parcelable,DelegateAdapterItem {
    override fun content() = this

    override fun id() = amout



    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the amount, then both flags as 1 or 0; createFromParcel reads them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

            dest.writeString(amout)
        dest.writeInt(if (isSelected )1 else 0)
        dest.writeInt(if (isClickable )1 else 0)



    }

    companion object CREATOR : Parcelable.Creator<ChargeAmountEntity> {
        /**
         * Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): ChargeAmountEntity {
            return ChargeAmountEntity(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ChargeAmountEntity?> {
            return arrayOfNulls(size)
        }
    }
}
