/*
 * Holds display attributes for a wallet item plus an optional nested WalletActionEntity, and
 * parcels them by hand. The nested action is written inline after an int presence flag. Reading
 * has to take fields in exactly the order writeToParcel wrote them.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class WalletAttributesEntity(
    var backgroundColor: String? = "",
    var action: WalletActionEntity? = null,
    var info: String? = "",
    var pageId: String? = "",
    val url: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        // Writes flag 1 and then the action's own fields, or only flag 0 when action is null.
        // createFromParcel checks this flag before handing off to WalletActionEntity.CREATOR.
        action?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(info)
        parcel.writeString(pageId)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletAttributesEntity> {
        override fun createFromParcel(parcel: Parcel): WalletAttributesEntity {
            return WalletAttributesEntity(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else WalletActionEntity.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletAttributesEntity?> {
            return arrayOfNulls(size)
        }
    }
}
