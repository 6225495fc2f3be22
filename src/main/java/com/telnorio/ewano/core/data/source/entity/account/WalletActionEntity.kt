/*
 * Holds the strings that describe one wallet action and lets Android pass it between components as
 * a Parcelable. A Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the seven strings in the same order. WalletAttributesEntity writes this object inline
 * inside its own parcel.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class WalletActionEntity(
    var action: String? = null,
    val actionType: String? = null,
    var confirmButtonCaption: String? = null,
    var title: String? = null,
    val id: String? = null,
    val scope: String? = null,
    val shippingUrl: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(actionType)
        parcel.writeString(confirmButtonCaption)
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeString(scope)
        parcel.writeString(shippingUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletActionEntity> {
        override fun createFromParcel(parcel: Parcel): WalletActionEntity {
            // Reads by position, so the n-th readString fills the n-th constructor parameter. A
            // new field must go in the same place here and in writeToParcel.
            return WalletActionEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WalletActionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
