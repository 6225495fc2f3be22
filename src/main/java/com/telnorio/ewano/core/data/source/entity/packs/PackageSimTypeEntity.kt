/*
 * Holds one selectable SIM type with its prefixes, and converts it to a Parcel and back.
 * createFromParcel reads id, title, type, status, selection, the optional default flag and the
 * prefix list in the order writeToParcel writes them.
 */
package com.telnorio.ewano.core.data.source.entity.packs

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.util.UUID

data class PackageSimTypeEntity(
    val id: String = UUID.randomUUID().toString(),
    var title: String = "",
    var type: String ="",
    var status: String ="",
    var isSelected: Boolean,
    var isDefault: Boolean? = false,
    val prefixes: List<String>? = emptyList()
) : Parcelable, DelegateAdapterItem {

    /**
     * The adapter id is the title rather than the random id field.
     */
    override fun id(): String = title

    override fun content(): PackageSimTypeEntity = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeInt(if (this.isSelected) 1 else 0)
        // A present isDefault is written as 1 followed by 1 or 0, and a null one as a single 0, so
        // null, true and false all survive.
        if (this.isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isDefault!!) 1 else 0)

        }
        // Written last to match createStringArrayList in the reader. A null list is read back as
        // null, not as an empty list.
        parcel.writeStringList(this.prefixes)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PackageSimTypeEntity> {
        override fun createFromParcel(parcel: Parcel) = PackageSimTypeEntity(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<PackageSimTypeEntity?> = arrayOfNulls(size)
    }
}
