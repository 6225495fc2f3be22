/*
 * Parcelable record pairing an optional photo stream with description, address and date-time text.
 * Writing drains the stream into a byte array, and reading wraps those bytes in a new
 * ByteArrayInputStream, so both sides keep one field order: bytes first, then the three strings.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayInputStream
import java.io.InputStream

data class ViolationPhotoItem(val inputStream: InputStream?, val description :String,
                          val address :String, val dateAndTime:String):Parcelable{
    constructor(parcel: Parcel) : this(
        (parcel.readValue(ViolationPhotoItem::class.java.classLoader) as ByteArray?)?.let { ByteArrayInputStream(it) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // readBytes reads to the end of the stream, and a null stream is written as a null value.
        parcel.writeValue(inputStream?.readBytes())
        parcel.writeString(description)
        parcel.writeString(address)
        parcel.writeString(dateAndTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViolationPhotoItem> {
        override fun createFromParcel(parcel: Parcel): ViolationPhotoItem {
            return ViolationPhotoItem(parcel)
        }

        override fun newArray(size: Int): Array<ViolationPhotoItem?> {
            return arrayOfNulls(size)
        }
    }
}
