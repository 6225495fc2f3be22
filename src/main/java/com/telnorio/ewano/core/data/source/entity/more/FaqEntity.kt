/*
 * Defines a FAQ row model that a delegate-based list can show and that can travel through a
 * Parcel. writeToParcel writes its eight fields in constructor order, and the nested Creator reads
 * them back in that same order, so the two must change together. The CREATOR field, made static by
 * @JvmField, is where the platform looks for that Creator.
 */
package com.telnorio.ewano.core.data.source.entity.more

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class FaqEntity(
    var title: String = "",
    var question: String = "",
    var answer: String = "",
    var isHeader: Boolean = false,
    var isShow: Boolean = false,
    var imageUrl: String? = null,
    var isFirstQuestion: Boolean = false,
    val isFaqHeader: Boolean = false
) : Parcelable, DelegateAdapterItem {
    /**
     * Puts description into answer and leaves question, isShow, imageUrl and the other flags at
     * their defaults.
     */
    constructor(title: String, description: String, isHeader: Boolean) : this(title, answer = description, isHeader = isHeader)

    override fun content(): FaqEntity {
        return this
    }

    /**
     * Returns title as the item id, so rows with equal titles share an id.
     */
    override fun id(): String {
        return title
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(question)
        parcel.writeString(answer)
        // Booleans go in as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isFirstQuestion) 1 else 0)
        parcel.writeInt(if (isFaqHeader) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FaqEntity> {
        override fun createFromParcel(parcel: Parcel): FaqEntity {
            return FaqEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FaqEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqEntity> = Creator()
    }
}
