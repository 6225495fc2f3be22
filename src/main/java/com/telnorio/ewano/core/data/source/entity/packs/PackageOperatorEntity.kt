/*
 * Holds one selectable operator entry and converts it to a Parcel and back. writeToParcel and
 * createFromParcel write and read id, title, selection, mno, imageUrl and the optional default
 * flag in the same order.
 */
package com.telnorio.ewano.core.data.source.entity.packs

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.util.UUID

data class PackageOperatorEntity(
    val id: String = UUID.randomUUID().toString(),
    var title: String,
    var isSelected: Boolean,
    var mno: String = "",
    var imageUrl: String,
    var isDefault: Boolean? = false
) : Parcelable, DelegateAdapterItem {

    /**
     * The adapter id is the title, not the generated id field, so two operators with the same
     * title share an id.
     */
    override fun id(): String = title

    override fun content(): PackageOperatorEntity = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (this.isSelected) 1 else 0)
        parcel.writeString(mno)
        parcel.writeString(imageUrl)

        // A present isDefault is written as two ints, 1 and then 1 or 0. A null isDefault is
        // written as a single 0. This keeps all three states after the round trip.
        if (this.isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isDefault!!) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PackageOperatorEntity> {
        override fun createFromParcel(parcel: Parcel) = PackageOperatorEntity(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PackageOperatorEntity?> {
            return arrayOfNulls(size)
        }
    }
}
