/*
 * Wraps an optional barcode string so it can travel in a Parcel and be shown as a delegate adapter
 * item.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class BarcodeEntity(
        val barcode: String? = ""
) : Parcelable, DelegateAdapterItem {

    /**
     * A null barcode maps to an empty id, so null and empty barcodes share the same id.
     */
    override fun id(): String = barcode ?: ""

    override fun content(): BarcodeEntity = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodeEntity> {
        override fun createFromParcel(parcel: Parcel): BarcodeEntity {
            // readString may return null, which fits the nullable field despite its empty-string
            // default.
            return BarcodeEntity(parcel.readString())
        }

        override fun newArray(size: Int): Array<BarcodeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
