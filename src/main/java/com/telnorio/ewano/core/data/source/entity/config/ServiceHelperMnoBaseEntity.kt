/*
 * Carries one mobile operator's helper data, a title, an image URL and its sections, so it can be
 * passed through an Android Parcel and shown as a delegate adapter item. writeToParcel writes
 * three strings, a section count, then each section. createFromParcel reads them back in the same
 * order, so both methods must change together.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ServiceHelperMnoBaseEntity(
    val mno: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val sectionList: List<ServiceHelperSectionEntity> = emptyList()
) : Parcelable, DelegateAdapterItem {

    /**
     * The adapter identity is the title, so two entries with equal titles get the same id.
     */
    override fun id(): String {
        return title
    }

    override fun content(): ServiceHelperMnoBaseEntity {
        return this
    }

    companion object CREATOR : Parcelable.Creator<ServiceHelperMnoBaseEntity> {
        override fun createFromParcel(parcel: Parcel): ServiceHelperMnoBaseEntity {
            return ServiceHelperMnoBaseEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<ServiceHelperSectionEntity>().toMutableList().apply {
                    // The count comes before the sections, and the loop runs that many times. For
                    // example, a stored 2 reads exactly two sections.
                    repeat((0 until parcel.readInt()).count()) {
                        add(ServiceHelperSectionEntity.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<ServiceHelperMnoBaseEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mno)
            writeString(title)
            writeString(imageUrl)
            writeInt(sectionList.size)
            sectionList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
