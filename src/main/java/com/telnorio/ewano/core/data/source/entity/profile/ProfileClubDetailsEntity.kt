/*
 * Carries one club record made of six string fields and an optional list of games, and moves it
 * across Android parcels by hand. writeToParcel and CREATOR.createFromParcel walk the same fixed
 * sequence: the six strings, then a presence flag, a count, and each game written inline through
 * ProfileGameEntity's own writer and reader.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcel
import android.os.Parcelable

data class ProfileClubDetailsEntity(
   val clientId: String = "",
   val id: String = "",
   val serial: String = "",
   val serviceCode: String = "",
   val status: String = "",
   val voucher: String = "",
   val games: List<ProfileGameEntity>? = emptyList()
) : Parcelable
{
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ProfileClubDetailsEntity> = object : Parcelable.Creator<ProfileClubDetailsEntity> {
         // Reads in exactly the order writeToParcel writes, so reordering either side shifts every
         // later value. A flag of 0 gives a null games list, while an empty list comes back as an
         // empty ArrayList.
         override fun createFromParcel(parcel: Parcel): ProfileClubDetailsEntity =
            ProfileClubDetailsEntity(
               clientId = parcel.readString()!!,
               id = parcel.readString()!!,
               serial = parcel.readString()!!,
               serviceCode = parcel.readString()!!,
               status = parcel.readString()!!,
               voucher = parcel.readString()!!,
               games = if (parcel.readInt() == 0) {
                  null
               } else {
                  val size = parcel.readInt()
                  val list = ArrayList<ProfileGameEntity>(size)
                  repeat(size) {
                     // Games carry no type header, so ProfileGameEntity.CREATOR is called directly
                     // for each of the size entries.
                     list.add(ProfileGameEntity.CREATOR.createFromParcel(parcel))
                  }
                  list
               }
            )

         override fun newArray(size: Int): Array<ProfileClubDetailsEntity?> = arrayOfNulls(size)
      }
   }

   override fun describeContents(): Int = 0

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(clientId)
      parcel.writeString(id)
      parcel.writeString(serial)
      parcel.writeString(serviceCode)
      parcel.writeString(status)
      parcel.writeString(voucher)
      // Presence flag (0 = null, 1 = present), then size and each game
      val games = this.games
      if (games == null) {
         parcel.writeInt(0)
         return
      }
      parcel.writeInt(1)
      parcel.writeInt(games.size)
      for (game in games) {
         game.writeToParcel(parcel, flags)
      }
   }
}
