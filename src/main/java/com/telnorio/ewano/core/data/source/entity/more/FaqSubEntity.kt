/*
 * Defines a parcelable question-and-answer item whose question and answer have no defaults, unlike
 * the other FAQ entities. Fields go to the Parcel as question, answer, isHeader and isShow, and
 * Creator rebuilds the object by reading them in that order.
 */
package com.telnorio.ewano.core.data.source.entity.more

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class FaqSubEntity(
    var question: String,
    var answer: String,
    var isHeader: Boolean = false,
    var isShow: Boolean = false
) : Parcelable, DelegateAdapterItem {
    override fun content(): FaqSubEntity {
        return this
    }

    /**
     * The id is question, not answer, so two entries with the same question share an id.
     */
    override fun id(): String {
        return question
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FaqSubEntity> {
        override fun createFromParcel(parcel: Parcel): FaqSubEntity {
            // Strings are read with !!, so a Parcel holding null in either slot throws
            // NullPointerException.
            return FaqSubEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FaqSubEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqSubEntity> = Creator()
    }
}
