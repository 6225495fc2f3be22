/*
 * Carries one player's team number, name and score as a Parcelable, written and read in the order
 * int, string, long.
 */
package com.sky.apps.data.apiDataModel.club

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameScoreModel(
    @SerializedName("team")val team:Int,
    @SerializedName("playerName")val playerName:String,
    @SerializedName("palyerScore")val palyerScore:Long

):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(team)
        parcel.writeString(playerName)
        parcel.writeLong(palyerScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameScoreModel> {
        /**
         * The non-null assertion on the name holds because writeToParcel always writes the
         * non-null playerName. A Parcel with a null at that position would throw here.
         */
        override fun createFromParcel(parcel: Parcel): GameScoreModel {
            return GameScoreModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<GameScoreModel?> {
            return arrayOfNulls(size)
        }
    }
}
