/*
 * Holds six integer amounts and makes them Parcelable: writeToParcel writes them in a fixed order,
 * and the CREATOR companion reads them back in that same order to rebuild an Amounts.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcel
import android.os.Parcelable

data class Amounts(val debt     : Int,
                   val discount : Int,
                   val fine     : Int,
                   val interest : Int,
                   val total    : Int,
                   val wage     : Int)
  : Parcelable {
  
  override fun describeContents(): Int {
    return 0
  }
  
  /**
   * The write order here must match the argument order in createFromParcel, because all six values
   * are plain ints and reordering either side would silently swap them.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(debt)
    parcel.writeInt(discount)
    parcel.writeInt(fine)
    parcel.writeInt(interest)
    parcel.writeInt(total)
    parcel.writeInt(wage)
  }
  
  companion object CREATOR : Parcelable.Creator<Amounts> {
    override fun createFromParcel(parcel: Parcel): Amounts {
      return Amounts(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
      )
    }
    
    override fun newArray(size: Int): Array<Amounts?> {
      return arrayOfNulls(size)
    }
  }
  
}
