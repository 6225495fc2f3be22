/*
 * Holds a negative-score inquiry result as six fields and writes them to a Parcel in a fixed
 * order. The Parcel constructor reads the same sequence, and CREATOR delegates to it. Reordering
 * either side alone shifts every following field. negativePoint and isDrivingAllowed stay strings,
 * so no number or boolean parsing happens here.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DrivingNegativeScoreInquiryEntity(
    var id: String,
    var createdts: String,
    var commissionAmount: Int,
    var certificateNumber: String,
    var negativePoint: String,
    var isDrivingAllowed: String
) : Parcelable {
    /**
     * Each !! throws if a null string comes back, as with a parcel not written by writeToParcel
     * below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdts)
        // This is the only int, in third position, matched by the single readInt in the
        // constructor.
        parcel.writeInt(commissionAmount)
        parcel.writeString(certificateNumber)
        parcel.writeString(negativePoint)
        parcel.writeString(isDrivingAllowed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrivingNegativeScoreInquiryEntity> {
        override fun createFromParcel(parcel: Parcel): DrivingNegativeScoreInquiryEntity {
            return DrivingNegativeScoreInquiryEntity(parcel)
        }

        override fun newArray(size: Int): Array<DrivingNegativeScoreInquiryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
