/*
 * Represents an operator entry, keyed by mno, with its charge prices and charge types, as a
 * Parcelable list item. writeToParcel lays out the fields and lists in a fixed order that
 * createFromParcel reads back, so both must change together.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ChargeEntity(var mno: String, var isSelected: Boolean, val chargePrices: List<Int>, val chargeTypes: List<ChargeTypeEntity>) : Parcelable,
    DelegateAdapterItem {
    override fun content() = this

    override fun id() = mno


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mno)
        dest.writeInt(if (isSelected) 1 else 0)
        // each list is written as its size followed by its items
        dest.writeInt(chargePrices.size)
        chargePrices.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(chargeTypes.size)
        chargeTypes.forEach {
            // Each type writes its own fields inline, which ChargeTypeEntity.CREATOR must consume
            // exactly.
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargeEntity> {

        override fun createFromParcel(parcel: Parcel): ChargeEntity {

            val mno = parcel.readString()
            val isSelected = parcel.readInt() != 0
            val chargePrices = arrayListOf<Int>()
            // The range bound is read once before looping, so the count is consumed first; for
            // prices [10000, 20000] the parcel holds 2, 10000, 20000.
            for (i in 0 until parcel.readInt()) {
                chargePrices.add(parcel.readInt())
            }
            val chargeTypes = arrayListOf<ChargeTypeEntity>()
            for (i in 0 until parcel.readInt()) {
                chargeTypes.add(ChargeTypeEntity.CREATOR.createFromParcel(parcel))
            }
            return ChargeEntity(mno!!, isSelected, chargePrices, chargeTypes)
        }

        override fun newArray(size: Int): Array<ChargeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
