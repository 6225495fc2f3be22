/*
 * Holds a badge's title with background and foreground colour strings, made Parcelable by hand so
 * it can be passed between Android components.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcel
import android.os.Parcelable

data class CreditBadgeEntity(
    val title: String,
    val bgColor: String,
    val fgColor: String,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * The write order must match the private constructor's reads; swapping two of these lines
     * would silently swap the colours on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(bgColor)
        parcel.writeString(fgColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreditBadgeEntity> {
        override fun createFromParcel(parcel: Parcel): CreditBadgeEntity =
            CreditBadgeEntity(parcel)

        override fun newArray(size: Int): Array<CreditBadgeEntity?> = arrayOfNulls(size)
    }
}
