/*
 * Holds one game's counters and date and parcels them in a fixed order: gameCode, count, maxCount,
 * lastDaySum, lastDate.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcel
import android.os.Parcelable

data class ProfileGameEntity(
   val gameCode: String = "",
   val count: Long = 0,
   val maxCount: Long = 0,
   val lastDaySum: Long = 0,
   val lastDate: String = ""
) : Parcelable
{
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ProfileGameEntity> = object : Parcelable.Creator<ProfileGameEntity> {
         // Mirrors writeToParcel field for field. ProfileClubDetailsEntity also calls this
         // directly for each game it holds, so any change in order or type here must be matched in
         // writeToParcel.
         override fun createFromParcel(parcel: Parcel): ProfileGameEntity =
            ProfileGameEntity(
               gameCode = parcel.readString()!!,
               count = parcel.readLong(),
               maxCount = parcel.readLong(),
               lastDaySum = parcel.readLong(),
               lastDate = parcel.readString()!!
            )

         override fun newArray(size: Int): Array<ProfileGameEntity?> = arrayOfNulls(size)
      }
   }

   override fun describeContents(): Int = 0

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(gameCode)
      parcel.writeLong(count)
      parcel.writeLong(maxCount)
      parcel.writeLong(lastDaySum)
      parcel.writeString(lastDate)
   }
}
