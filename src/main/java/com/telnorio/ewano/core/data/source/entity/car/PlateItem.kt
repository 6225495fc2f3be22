/*
 * Wraps a Plate with a vehicle name and a selection flag so it can serve as a delegate-adapter
 * list item and travel through a Parcel or Java serialization.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

data class PlateItem(val vehicleName: String? = "", var isSelected:Boolean = false, val plate: Plate) : DelegateAdapterItem,Parcelable,Serializable{

    override fun id(): Any {
        // Identity is the plate's id, or the Plate object itself when that id is null.
        return plate.id ?: plate
    }

    override fun content(): PlateItem {
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleName)
        // Stored as 1 or 0; any non-zero int reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        // The plate is written inline after the flag, so CREATOR must read the name, then the
        // flag, then let Plate.CREATOR consume the rest.
        plate.writeToParcel(parcel,flags)
    }

    companion object CREATOR : Parcelable.Creator<PlateItem> {
        override fun createFromParcel(parcel: Parcel): PlateItem {
            return PlateItem(
                parcel.readString(),
                parcel.readInt() != 0,
                Plate.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<PlateItem?> {
            return arrayOfNulls(size)
        }
    }
}
