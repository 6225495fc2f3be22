/*
 * Holds a theme's title, numeric code and selection flag, moves them through a Parcel, and shows
 * them as a delegate-adapter item keyed by the code.
 */
package com.telnorio.ewano.core.data.source.entity.theme

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ThemeEntity(
         var themeTitle: String,
         var themeCode: Int,
         var selected: Boolean = false
) : Parcelable, DelegateAdapterItem {
     /**
      * Reads the fields in the order writeToParcel writes them; selected comes back true for any
      * nonzero int.
      */
     constructor(parcel: Parcel) : this(
         parcel.readString()!!,
         parcel.readInt(),
         parcel.readInt() != 0
     )

     override fun content(): Any = this

     /**
      * Themes sharing a themeCode report the same id.
      */
     override fun id(): Int = themeCode

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(themeTitle)
          parcel.writeInt(themeCode)
          // The Boolean goes out as 1 or 0 because the Parcel constructor decodes it with != 0.
          parcel.writeInt(if (selected) 1 else 0)
     }

     override fun describeContents(): Int {
          return 0
     }

     companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<ThemeEntity> {
               override fun createFromParcel(parcel: Parcel): ThemeEntity {
                    return ThemeEntity(parcel)
               }

               override fun newArray(size: Int): Array<ThemeEntity?> {
                    return arrayOfNulls(size)
               }
          }
     }
}
