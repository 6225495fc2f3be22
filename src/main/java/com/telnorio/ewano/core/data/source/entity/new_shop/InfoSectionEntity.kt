/*
 * Holds one titled info section with an optional image URL and a changeable shown flag; it can
 * travel in a Parcel and also serves as a DelegateAdapterItem.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class InfoSectionEntity(
    val title: String,
    val description: String,
    val imageUrl: String? = null,
    var isShow: Boolean = false
) : Parcelable, DelegateAdapterItem {
    /**
     * Sections that share a title return the same id, even when their descriptions differ.
     */
    override fun id(): String {
        return title
    }

    override fun content(): InfoSectionEntity {
        return this
    }

    /**
     * Fields are read in the same order writeToParcel writes them. A null title or description
     * throws here, imageUrl may stay null, and any nonzero int means shown.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up a companion named CREATOR, which builds each entity
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<InfoSectionEntity> {
        override fun createFromParcel(parcel: Parcel): InfoSectionEntity {
            return InfoSectionEntity(parcel)
        }

        override fun newArray(size: Int): Array<InfoSectionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
