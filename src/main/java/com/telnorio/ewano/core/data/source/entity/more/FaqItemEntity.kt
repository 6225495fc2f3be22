/*
 * Defines a parcelable list item with a title, a description and two flags. writeToParcel writes
 * title, description, isHeader and isShow in that order, and Creator reads them back in the same
 * order. Reordering one side without the other would put values into the wrong fields.
 */
package com.telnorio.ewano.core.data.source.entity.more

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class FaqItemEntity(
    var title: String = "",
    var description: String = "",
    var isHeader: Boolean = false,
    var isShow: Boolean = false
) : Parcelable, DelegateAdapterItem {
    override fun content(): FaqItemEntity {
        return this
    }

    /**
     * Returns title as the id, so rows with equal titles share an id.
     */
    override fun id(): String {
        return title
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Booleans go in as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FaqItemEntity> {
        override fun createFromParcel(parcel: Parcel): FaqItemEntity {
            return FaqItemEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FaqItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqItemEntity> = Creator()
    }
}
