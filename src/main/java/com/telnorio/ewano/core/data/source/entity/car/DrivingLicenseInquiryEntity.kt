/*
 * Moves a driving-license inquiry result (an id, an amount and a list of license entries) between
 * components through an Android Parcel. writeToParcel and the Parcel constructor must use the same
 * field order: id string, amount int, list size, then each license. CREATOR rebuilds the object by
 * calling that constructor.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class DrivingLicenseInquiryEntity(
    var id: String,
    var commissionAmount: Int,
    var licenses: List<DrivingLicenseEntity>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        // licenses are stored as a count followed by each entry
        parcel.readInt().let { size ->
            ArrayList<DrivingLicenseEntity>(size).apply {
                // Each entry is read by DrivingLicenseEntity's own creator, so it must consume
                // exactly what that entry's writeToParcel wrote, or every later entry misaligns.
                repeat(size) { add(DrivingLicenseEntity.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(commissionAmount)
        // With two licenses this writes 2 and then two entries; an empty list writes 0 and reads
        // back as an empty ArrayList.
        parcel.writeInt(licenses.size)
        licenses.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrivingLicenseInquiryEntity> {
        override fun createFromParcel(parcel: Parcel): DrivingLicenseInquiryEntity {
            return DrivingLicenseInquiryEntity(parcel)
        }

        override fun newArray(size: Int): Array<DrivingLicenseInquiryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
