/*
 * Defines a parcelable heading item that holds only a title and an isHeader flag defaulting to
 * true. The Parcel layout is the title string followed by one int flag, and Creator reads them
 * back in that order.
 */
package com.telnorio.ewano.core.data.source.entity.more

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class FaqTitleEntity(
    var title: String,
    var isHeader: Boolean = true
) : Parcelable, DelegateAdapterItem {
    override fun content(): FaqTitleEntity {
        return this
    }

    override fun id(): String {
        return title
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Writes 1 for true and 0 for false, and the reader maps any nonzero int to true.
        parcel.writeInt(if (isHeader) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FaqTitleEntity> {
        override fun createFromParcel(parcel: Parcel): FaqTitleEntity {
            return FaqTitleEntity(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FaqTitleEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqTitleEntity> = Creator()
    }
}
