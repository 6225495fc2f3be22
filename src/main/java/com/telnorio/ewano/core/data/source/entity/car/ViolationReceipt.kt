/*
 * Parcelable receipt holding an optional list of ViolationReceiptItem rows, a total amount, an
 * optional PlateItem and a title. Each nullable field is written behind an int flag (0 for null, 1
 * otherwise), and the Parcel constructor reads the same flags in the same order, so any change to
 * writeToParcel must be mirrored there.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

data class ViolationReceipt(val list :ArrayList<ViolationReceiptItem>? , val totalAmount :String,
    val pLateItem : PlateItem? , val title:String):Parcelable{
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null
        else parcel.readInt().let { size ->
            ArrayList<ViolationReceiptItem>(size).apply {
                repeat(size){
                    add(parcel.readValue(ViolationReceipt::class.java.classLoader) as ViolationReceiptItem)
                }
            }
        },
        parcel.readString()!!,
        parcel.run {
            // The flag written before the plate decides whether PlateItem's own creator reads the
            // fields that follow.
            if (readInt()!=0)
            PlateItem.CREATOR.createFromParcel(parcel)
        else null
                   },
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       // Example: a two-item list writes 1, 2, then the two values, while a null list writes only
       // 0.
       if (list == null) parcel.writeInt(0)
        else{
           parcel.writeInt(1)
           parcel.writeInt(list.size)
           list.forEach {
               parcel.writeValue(it)
           }
       }
        parcel.writeString(totalAmount)
        if (pLateItem==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            pLateItem.writeToParcel(parcel,flags)
        }
        parcel.writeString(title)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViolationReceipt> {
        override fun createFromParcel(parcel: Parcel): ViolationReceipt {
            return ViolationReceipt(parcel)
        }

        override fun newArray(size: Int): Array<ViolationReceipt?> {
            return arrayOfNulls(size)
        }
    }
}
