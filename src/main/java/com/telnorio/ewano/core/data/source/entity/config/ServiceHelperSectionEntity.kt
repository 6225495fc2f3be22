/*
 * Holds one helper section (text fields, an image URL, body lines and a mutable isShow flag) that
 * can be sent through a Parcel and shown in a delegate adapter. Fields are read back in exactly
 * the order writeToParcel writes them. Because isShow is a constructor var, changing it alters
 * equals and hashCode of the data class.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ServiceHelperSectionEntity(
    val type: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val imageUrl: String,
    val bodySectionList: List<String>,
    var isShow: Boolean = false
) : Parcelable, DelegateAdapterItem {

    override fun id(): String {
        return title
    }

    override fun content(): ServiceHelperSectionEntity {
        return this
    }

    companion object CREATOR : Parcelable.Creator<ServiceHelperSectionEntity> {
        override fun createFromParcel(parcel: Parcel): ServiceHelperSectionEntity {
            // The constructor arguments follow the write order; the final int becomes isShow,
            // where any nonzero value means true.
            return ServiceHelperSectionEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServiceHelperSectionEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(title)
            writeString(subTitle)
            writeString(description)
            writeString(imageUrl)
            // The list written here is read back by createStringArrayList, and isShow is stored as
            // 1 or 0.
            writeStringList(bodySectionList)
            writeInt(if (isShow) 1 else 0)
        }
    }
}
