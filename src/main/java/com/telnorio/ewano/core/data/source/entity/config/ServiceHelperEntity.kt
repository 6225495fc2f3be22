/*
 * Holds a service code and title with a list of ServiceHelperMnoBaseEntity items, and serves as a
 * Parcelable adapter item. In the parcel the code and title come first, then the list size, then
 * each item's own parcel data. createFromParcel reads back in that order and delegates each item
 * to ServiceHelperMnoBaseEntity.CREATOR.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ServiceHelperEntity(
    val serviceCode: String,
    val title: String,
    val ServiceHelperMnoBasedList: List<ServiceHelperMnoBaseEntity>
) : Parcelable, DelegateAdapterItem {
    override fun id(): String = title

    override fun content(): ServiceHelperEntity = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceCode)
        parcel.writeString(title)
        // The size prefix tells the reader how many items follow; an empty list writes 0 and reads
        // back as an empty list.
        parcel.writeInt(ServiceHelperMnoBasedList.size)
        for (item in ServiceHelperMnoBasedList) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceHelperEntity> {
        override fun createFromParcel(parcel: Parcel): ServiceHelperEntity {
            val serviceCode = parcel.readString()
            val title = parcel.readString()
            val serviceHelperMnoBaseEntity = parcel.let {
                val listSize = it.readInt()
                MutableList(listSize) {
                    // Each item must read exactly what its writeToParcel wrote, or later items and
                    // fields would shift.
                    ServiceHelperMnoBaseEntity.CREATOR.createFromParcel(parcel)
                }
            }
            // A null string read from the parcel makes the !! throw NullPointerException.
            return ServiceHelperEntity(
                serviceCode = serviceCode!!,
                title = title!!,
                serviceHelperMnoBaseEntity
            )
        }

        override fun newArray(size: Int): Array<ServiceHelperEntity?> {
            return arrayOfNulls(size)
        }
    }
}
