/*
 * Holds one selectable package type with an int image value, and converts it to a Parcel in the
 * order type, selection flag, image. createFromParcel reads the fields back in that same order.
 */
package com.telnorio.ewano.core.data.source.entity.packs

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class PackageTypeEntity(
    var type: String,
    var isSelected: Boolean,
    val imageDrawable: Int
) : Parcelable, DelegateAdapterItem {
    override fun id(): String = type

    override fun content(): PackageTypeEntity = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (this.isSelected) 1 else 0)
        parcel.writeInt(imageDrawable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageTypeEntity> {
        override fun createFromParcel(parcel: Parcel): PackageTypeEntity {
            return PackageTypeEntity(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PackageTypeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
