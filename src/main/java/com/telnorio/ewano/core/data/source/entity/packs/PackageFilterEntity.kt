/*
 * Holds one selectable filter that the adapter identifies by its name, and converts it to a Parcel
 * and back. writeToParcel and createFromParcel must keep the same field order: name, selection
 * flag, then the optional duration.
 */
package com.telnorio.ewano.core.data.source.entity.packs

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class PackageFilterEntity(
    var filterName: String,
    var isSelected: Boolean,
    var duration: Int?
) : Parcelable, DelegateAdapterItem {
    override fun id(): String = filterName

    override fun content(): PackageFilterEntity = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterName)
        parcel.writeInt(if (this.isSelected) 1 else 0)
        // A null duration is written as a single 0. A duration of 30 is written as 1 and then 30,
        // so the reader knows whether a second int follows.
        if (this.duration == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(this.duration!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageFilterEntity> {
        override fun createFromParcel(parcel: Parcel): PackageFilterEntity {
            return PackageFilterEntity(parcel.readString()!!, parcel.readInt() != 0, if(parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<PackageFilterEntity?> {
            return arrayOfNulls(size)
        }
    }
}
