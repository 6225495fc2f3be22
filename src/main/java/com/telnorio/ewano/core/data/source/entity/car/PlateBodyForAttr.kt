/*
 * Carries a plate number together with an owner's msisdn and national code, plus an optional id,
 * title and type, and writes them to and reads them from an Android Parcel.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

data class PlateBodyForAttr(
    val id: String? = "",
    var plateNumber: String,
    var title: String? = "",
    var type: String? = "",
    var msisdn:String = "",
    var nationalCode:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(plateNumber)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(msisdn)
        parcel.writeString(nationalCode)
    }

    /**
     * Reads the six strings back in write order; plateNumber, msisdn and nationalCode are asserted
     * non-null, so a null there throws.
     */
    companion object CREATOR : Parcelable.Creator<PlateBodyForAttr> {
        override fun createFromParcel(parcel: Parcel): PlateBodyForAttr {
            return PlateBodyForAttr(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlateBodyForAttr?> {
            return arrayOfNulls(size)
        }
    }

}
