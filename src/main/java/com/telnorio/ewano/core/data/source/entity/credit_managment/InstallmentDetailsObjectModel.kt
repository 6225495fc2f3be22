/*
 * Pairs a bill id with its InstallmentBillEntity and parcels both into one Parcel, the id first
 * and the entity's fields inline right after it.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

import android.os.Parcel
import android.os.Parcelable

data class InstallmentDetailsObjectModel (
    val billId: String,
    val entity: InstallmentBillEntity
):Parcelable {
    /**
     * The same parcel is handed on to the entity's CREATOR, which must read exactly what
     * entity.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        InstallmentBillEntity.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billId)
        // Writing inline stores no class name or null marker.
        entity.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentDetailsObjectModel> {
        override fun createFromParcel(parcel: Parcel): InstallmentDetailsObjectModel {
            return InstallmentDetailsObjectModel(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentDetailsObjectModel?> {
            return arrayOfNulls(size)
        }
    }

}
