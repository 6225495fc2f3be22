/*
 * Holds one certificate inquiry result as six strings and serves both as a Parcelable and as a
 * delegate adapter item. The parcel constructor reads the strings back in exactly the order
 * writeToParcel writes them, so reordering either side silently swaps field values.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CertificateInquiryEntity(
    val nationalCode: String,
    val fullName: String,
    val certificateType: String,
    val certificateNumber: String,
    val issuanceDate: String,
    val creditDuration: String
) : Parcelable, DelegateAdapterItem {
    /**
     * The issuance date is the item id, so two certificates issued on the same date report the
     * same id.
     */
    override fun id(): String = issuanceDate

    override fun content(): CertificateInquiryEntity = this
    /**
     * Each readString is forced with !!, so any string that reads back as null throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nationalCode)
        parcel.writeString(fullName)
        parcel.writeString(certificateType)
        parcel.writeString(certificateNumber)
        parcel.writeString(issuanceDate)
        parcel.writeString(creditDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR to rebuild instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<CertificateInquiryEntity> {
        override fun createFromParcel(parcel: Parcel): CertificateInquiryEntity {
            return CertificateInquiryEntity(parcel)
        }

        override fun newArray(size: Int): Array<CertificateInquiryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
