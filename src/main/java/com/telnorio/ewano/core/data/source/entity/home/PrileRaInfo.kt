/*
 * Holds an action code, badge, title, description, enabled flag and credit account id as a
 * Parcelable. BalanceBannerNavigateObject writes it into its own parcel after a presence flag.
 */
package com.telnorio.ewano.core.data.source.entity.home

import android.os.Parcel
import android.os.Parcelable

data class PrileRaInfo(
    val actionCode: String?,
    val badge: String?,
    val title: String,
    val description: String,
    val enable: Boolean,
    val creditAccountId: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads these six values in this same order, so the two methods must
        // change together.
        out.writeString(actionCode)
        out.writeString(badge)
        out.writeString(title)
        out.writeString(description)
        out.writeInt(if (enable) 1 else 0)
        out.writeString(creditAccountId)
    }
    companion object CREATOR : Parcelable.Creator<PrileRaInfo> {
        /**
         * actionCode and badge may be null. The other strings use !! because writeToParcel writes
         * them from non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): PrileRaInfo {
            return PrileRaInfo(
                parcel.readString(), parcel.readString(),
                parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrileRaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
