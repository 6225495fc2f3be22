/*
 * Campaign list entry that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel writes the six strings in constructor order, and CREATOR reads them
 * back positionally in that same order, so both must change together.
 */
package com.sky.apps.data.apiDataModel.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CampaignResponseItem(
    @SerializedName("buttonCaption")
    val buttonCaption: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String
) : Parcelable {
    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(buttonCaption)
            writeString(description)
            writeString(id)
            writeString(imageUrl)
            writeString(status)
            writeString(title)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignResponseItem> {
            // A null string read back from the parcel makes !! throw NullPointerException.
            override fun createFromParcel(parcel: Parcel): CampaignResponseItem {
                return CampaignResponseItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Entries start as null until Android fills them.
            override fun newArray(size: Int): Array<CampaignResponseItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
