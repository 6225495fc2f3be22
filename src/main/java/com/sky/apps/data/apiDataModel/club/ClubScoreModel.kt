/*
 * Holds one user's club score record as parsed from JSON by Gson, and lets it be passed between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * the Parcel constructor reads them back in that exact order, so the two must be changed together.
 * Nullable Int fields travel as a presence flag followed by the value, while strings go straight
 * through writeString and readString. The CREATOR companion routes creation from a Parcel to that
 * constructor.
 */
package com.sky.apps.data.apiDataModel.club

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClubScoreModel(
    @SerializedName("class")
    var clubClass: String? = null,
    @SerializedName("clientId")
    var clientId: String? = null,
    @SerializedName("createdts")
    var createdts: String? = null,
    @SerializedName("creator")
    var creator: String? = null,
    @SerializedName("gameId")
    var gameId: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("playsCount")
    var playsCount: Int? = null,
    @SerializedName("score")
    var score: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("updatedts")
    var updatedts: String? = null,
    @SerializedName("updater")
    var updater: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("todayPlaysCount")
    var todayPlaysCount: Int? = null,
    @SerializedName("maxWeeklyScore")
    var maxWeeklyScore: Int? = null,
    @SerializedName("weeklyScore")
    var weeklyScore: Int? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each readInt pair reads the flag first and then
     * the value. For playsCount = 5 the parcel holds 1 then 5, which yields 5. A lone 0 yields
     * null without reading a value, so later fields stay aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clubClass)
        parcel.writeString(clientId)
        parcel.writeString(createdts)
        parcel.writeString(creator)
        parcel.writeString(gameId)
        parcel.writeString(id)
        // A flag of 0 means null and no value follows. A flag of 1 means the next int is the
        // value, which keeps null distinct from a real score or count of 0.
        if (playsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playsCount!!)
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score!!)
        }
        parcel.writeString(status)
        parcel.writeString(updatedts)
        parcel.writeString(updater)
        parcel.writeString(userId)
        if (todayPlaysCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(todayPlaysCount!!)
        }
        if (maxWeeklyScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxWeeklyScore!!)
        }

        // weeklyScore is written last, so its flag and value must stay the final reads in the
        // Parcel constructor.
        if (weeklyScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weeklyScore!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClubScoreModel> {
        override fun createFromParcel(parcel: Parcel): ClubScoreModel {
            return ClubScoreModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ClubScoreModel?> {
            return arrayOfNulls(size)
        }
    }
}
