/*
 * Holds one driving license record as five strings and passes it between components as a
 * Parcelable. @Keep stops code shrinking from removing or renaming the class. Every field is var,
 * so a record can be edited after it is rebuilt from a parcel.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DrivingLicenseEntity(
    var owner: String,
    var title: String,
    var licenseNumber: String,
    var licenseIssueDate: String,
    var licenseValidity: String,
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them; !! throws if any reads back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(owner)
        parcel.writeString(title)
        parcel.writeString(licenseNumber)
        parcel.writeString(licenseIssueDate)
        parcel.writeString(licenseValidity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR to rebuild records through the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<DrivingLicenseEntity> {
        override fun createFromParcel(parcel: Parcel): DrivingLicenseEntity {
            return DrivingLicenseEntity(parcel)
        }

        override fun newArray(size: Int): Array<DrivingLicenseEntity?> {
            return arrayOfNulls(size)
        }
    }
}
