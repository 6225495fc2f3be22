/*
 * Carries a plate number, province code and optional title as a list item for a delegate adapter.
 * It is also a Parcelable that can pass between Android components. Fields are written and read
 * back in a fixed positional order.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ActivePlateInquiryEntity(
    val title: String = "",
    val plateNumber: String,
    val provinceCode: String,
) : Parcelable, DelegateAdapterItem {

    /**
     * The plate number is the identity reported to the adapter, so two entries with the same plate
     * but different titles share one id.
     */
    override fun id(): String = plateNumber

    override fun content(): ActivePlateInquiryEntity = this

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that same
     * order. Reordering either side alone would mix up the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(plateNumber)
        parcel.writeString(provinceCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivePlateInquiryEntity> {
        /**
         * Each readString result is forced non-null, so a parcel written elsewhere with a null
         * string would throw here.
         */
        override fun createFromParcel(parcel: Parcel): ActivePlateInquiryEntity {
            return ActivePlateInquiryEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ActivePlateInquiryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
