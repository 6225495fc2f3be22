/*
 * Describes a plate as prefix, letter, postFix and cityCode, together with vin, msisdn and
 * nationalCode, and carries it between Android components as a Parcel. The Creator reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to an empty string, so Plate() builds a blank plate, and only id and vin
 * may be null.
 */
data class Plate(
    var id: String? = "",
    var prefix: String = "",
    var letter: String = "",
    var postFix: String = "",
    var cityCode: String = "",
    val vin: String? = "",
    val msisdn: String = "",
    val nationalCode: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(prefix)
        parcel.writeString(letter)
        parcel.writeString(postFix)
        parcel.writeString(cityCode)
        parcel.writeString(vin)
        parcel.writeString(msisdn)
        parcel.writeString(nationalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Plate> {
        override fun createFromParcel(parcel: Parcel): Plate {
            // id and vin are read without !!, so a null written for them survives the round trip,
            // while the other six use !! and throw NullPointerException on null.
            return Plate(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Plate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plate> = Creator()
    }
}
