/*
 * Parcels a linked card as five strings written and read in one fixed order. The first three
 * strings are non-null properties, while status and cardStatus may be null.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class WalletLinkedCardEntity(
    var pan:String = "",
    var id:String = "",
    var provider:String = "",
    var status:String?,
    var cardStatus:String?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel exactly, because parcel values carry no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pan)
        parcel.writeString(id)
        parcel.writeString(provider)
        parcel.writeString(status)
        parcel.writeString(cardStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletLinkedCardEntity> = object : Parcelable.Creator<WalletLinkedCardEntity> {
            override fun createFromParcel(parcel: Parcel): WalletLinkedCardEntity {
                return WalletLinkedCardEntity(
                    pan = parcel.readString()!!,
                    id = parcel.readString()!!,
                    provider = parcel.readString()!!,
                    status = parcel.readString(),
                    cardStatus = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WalletLinkedCardEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
