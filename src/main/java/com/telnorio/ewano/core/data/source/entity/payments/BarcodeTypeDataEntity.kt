/*
 * Holds a barcode type's title, type and value as nullable strings, parcelled as three strings and
 * usable as an adapter item. CREATOR reads them positionally in the order writeToParcel writes
 * them: title, type, value.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class BarcodeTypeDataEntity(var title: String? = null,
                                 var type: String? = null,
                                 var value: String? = null): Parcelable, DelegateAdapterItem {

    companion object CREATOR : Parcelable.Creator<BarcodeTypeDataEntity> {
        override fun createFromParcel(parcel: Parcel): BarcodeTypeDataEntity {
            // Null strings round-trip as null, because readString returns null for a string that
            // was written as null.
            return BarcodeTypeDataEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BarcodeTypeDataEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun id(): String {
        // An untitled entry falls back to an empty id, so all untitled entries share one id.
        return title ?: ""
    }

    override fun content(): BarcodeTypeDataEntity {

        return this
    }
}
