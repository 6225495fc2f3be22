/*
 * Describes a club service entry with optional nested Content that can be parcelled between
 * Android components and restored from JSON kept in SharedPref. writeToParcel and the Parcel
 * constructor walk the fields in the same order. Content is preceded by a presence flag and
 * handled by Content's own parcel methods. getSavedClubServices turns the stored preference text
 * back into an object.
 */
package com.sky.apps.data.apiDataModel.club

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sky.apps.data.source.local.SharedPref

data class ClubService(
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("content")
    val content: Content? = null,
    @SerializedName("createdts")
    val createdts: String? = null,
    @SerializedName("creator")
    val creator: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("status")
    val status: String? = null

) : Parcelable {
    /**
     * Content's CREATOR is found by reflection on its static field and must read exactly what
     * content.writeToParcel wrote. A 0 flag yields null. The !! on id relies on the non-null id
     * that writeToParcel always writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else (Content::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as Content,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag of 1 written just before this tells the Parcel constructor to rebuild
            // Content from the bytes written here.
            content.writeToParcel(parcel, flags)
        }
        parcel.writeString(createdts)
        parcel.writeString(creator)
        parcel.writeString(key)
        parcel.writeString(id)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class Type {
        PREDICTION, SIMPLE_BANNER
    }

    enum class Action {
        ScoreClub, GamePredictionClub, URL
    }

    enum class ActionType {
        BottomSheet, PAGE, WEBVIEW
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubService> = object : Parcelable.Creator<ClubService> {
            override fun createFromParcel(parcel: Parcel): ClubService {
                return ClubService(parcel)
            }

            override fun newArray(size: Int): Array<ClubService?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null when the stored string is empty. Otherwise it parses the stored JSON with
         * Gson, which throws on malformed text.
         */
        fun getSavedClubServices(sp: SharedPref): ClubService? {
            return if (sp.getClubServices().isNotEmpty()) {
                Gson().fromJson(sp.getClubServices(), ClubService::class.java)
            } else {
                null
            }
        }
    }
}
