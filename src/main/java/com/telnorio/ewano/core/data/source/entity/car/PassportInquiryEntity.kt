/*
 * Holds a passport inquiry record as seven string fields and moves it between Android components
 * through a Parcel. writeToParcel writes the fields in constructor order, and the nested Creator
 * reads them back in that same order. The companion's CREATOR is the instance the framework uses
 * to rebuild objects.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so their names
 * stay as declared.
 */
@Keep
data class PassportInquiryEntity(
    var id: String,
    var commissionAmount: String,
    var passportExistance: String,
    var passportRequest: String,
    var requestStatus: String,
    var requestDate: String,
    var lastStatus: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(commissionAmount)
        parcel.writeString(passportExistance)
        parcel.writeString(passportRequest)
        parcel.writeString(requestStatus)
        parcel.writeString(requestDate)
        parcel.writeString(lastStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PassportInquiryEntity> {
        override fun createFromParcel(parcel: Parcel): PassportInquiryEntity {
            // Every field is read with !!, so a null in the parcel throws NullPointerException
            // instead of producing an entity.
            return PassportInquiryEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PassportInquiryEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportInquiryEntity> = Creator()
    }
}
