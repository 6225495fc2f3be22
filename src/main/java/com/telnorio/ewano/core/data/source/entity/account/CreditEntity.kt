/*
 * Holds one credit record and moves it through a Parcel. writeToParcel writes the fields in
 * declaration order, and the CREATOR reads them back in that exact order. amount and remain are
 * var, so they can change after construction.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class CreditEntity(
        val status: String = "",
        var amount: Long = 0,
        var remain: Long? = null,
        val to: String = "",
        val buttonStatus: String = "",
        val paymentDueDate: String = "",
        val pageUrl: String? = "",
        val simStatus: String? = "",
        val cardManageableShowStatus: Boolean? = false
) : Parcelable {

    // Nullable values are written as a 0 (null) or 1 marker followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeLong(amount)
        // remain is copied into a local so the null check smart-casts it to Long, since a mutable
        // property cannot be smart-cast.
        val remain = this.remain
        if (remain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(remain)
        }
        parcel.writeString(to)
        parcel.writeString(buttonStatus)
        parcel.writeString(paymentDueDate)
        parcel.writeString(pageUrl)
        parcel.writeString(simStatus)
        if (cardManageableShowStatus == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The Boolean becomes an int, 1 for true and 0 for false. A true value therefore writes 1
        // then 1, and false writes 1 then 0.
        parcel.writeInt(if (cardManageableShowStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditEntity> {
        override fun createFromParcel(parcel: Parcel): CreditEntity {
            // The !! calls expect status, to, buttonStatus and paymentDueDate to be non-null,
            // which their non-null types ensure when the parcel came from writeToParcel.
            return CreditEntity(
                    parcel.readString()!!,
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<CreditEntity?> {
            return arrayOfNulls(size)
        }
    }
}
